package fennenia.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class BaseFightTask extends Task {

    static final int FIGHT_REGION = 9023;
    @Inject
    private SquireFenneniaPlugin plugin;
    private final Client client;
    protected final SquireFenneniaConfig config;

    public abstract boolean enterFight();

    @Override
    public boolean run() {


        if (client.isInInstancedRegion()) {
            return false;
        }

        if (plugin.isActive()) {
            return false;
        }

        boolean currentlyAtFennenia = false;

        for (int i : client.getMapRegions()) {
            if (i == FIGHT_REGION) {
                currentlyAtFennenia = true;
                break;
            }
        }

        return currentlyAtFennenia && enterFight();
    }


    /**
     * @param client the {@link Client}.
     * @param config the {@link SquireFenneniaConfig}.
     */
    protected BaseFightTask(final Client client, final SquireFenneniaConfig config) {
        this.client = client;
        this.config = config;
    }

}

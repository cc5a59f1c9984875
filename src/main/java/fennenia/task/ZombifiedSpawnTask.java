/*
 * Casts Crumble Undead at the nearest zombified spawn whenever one is found inside the fight
 * instance, returning true after the cast and false when no spawn is near. The tests expect a cast
 * on a spawn that sits next to the awake boss.
 */
package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Killing zombified spawn", priority = 260, blocking = true)
public class ZombifiedSpawnTask extends CombatTask {
    /**
     * The NPC id that is searched for; the test scene names this NPC Zombified spawn.
     */
    private static final int ZOMBIFIED_SPAWN = 8063;

    @Inject
    protected ZombifiedSpawnTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    @Override
    public boolean execute() {
        NPC spawn = NPCs.getNearest(ZOMBIFIED_SPAWN);
        if (spawn == null) {
            return false;
        }
        Magic.cast(SpellBook.Standard.CRUMBLE_UNDEAD, spawn);
        return true;
    }
}

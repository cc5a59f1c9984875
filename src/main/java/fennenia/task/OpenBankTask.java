package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Opening bank", priority = 75, blocking = true)
public class OpenBankTask  extends BankingTask
{
    @Inject
    protected OpenBankTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
    {
        super(plugin, config, client);
    }
    @Override
    public boolean isDone() {
        if (!inBankRegion())
        {
            return false;
        }
        TileObject bank = TileObjects.getNearest(o -> o.hasAction("Bank"));
        if (isReady() || bank == null)
        {
            return false;
        }
        bank.interact("Bank");
        return true;
    }

}

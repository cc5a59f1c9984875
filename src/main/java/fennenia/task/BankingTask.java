package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Banking", priority = 80, blocking = true)
public abstract class BankingTask extends Task
{
    protected final SquireFenneniaConfig bankConfig;
    protected final Client client;
    protected final SquireFenneniaPlugin plugin;

    @Inject
    protected MapRegionUtil regionChecker;

    protected BankLoadout getBankLoadout()
    {
        return bankConfig.bankLoadout().selected(BankLoadout.class);
    }

    // the bank window is open to withdraw from
    protected boolean isReady()
    {
        return Bank.isOpen();
    }

    public int getDelay()
    {
        return -1;
    }

    protected boolean inBankRegion()
    {
        return bankConfig.bankLocation().getRegionIds().stream().anyMatch(i -> regionChecker.isInCurrentRegion(i));
    }

    // true when the instanced map contains the house region
    protected boolean inHouseRegion()
    {
        if (!client.isInInstancedRegion())
        {
            return false;
        }

        return Arrays.stream(client.getMapRegions()).anyMatch(mapRegion -> mapRegion == FightConstants.HOUSE_REGION);
    }

    protected BankingTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig bankConfig, Client client){
        this.plugin = plugin;
        this.bankConfig = bankConfig;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        if(inBankRegion()){
            plugin.setActive(getBankLoadout().needsToBank());
        }
        if (!plugin.isActive())
        {
            return false;
        }
        return isDone();
    }

    public abstract boolean isDone();
}

package fennenia.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

public abstract class CombatTask extends Task
{
    protected final Client client;
    protected final TaskContext context;
    protected final SquireFenneniaConfig config;

    protected CombatTask(Client client, TaskContext context, SquireFenneniaConfig config)
    {
        this.client = client;
        this.context = context;
        this.config = config;
    }

    @Override
    public boolean run()
    {
        // fight tasks only run inside the fight instance
        if (!context.isInFightInstance())
        {
            return false;
        }
        return execute();
    }

    public abstract boolean execute();

    // true while the selected loadout needs no trip to the bank
    protected boolean canContinue()
    {
        return !config.bankLoadout().selected(BankLoadout.class).needsToBank();
    }
}

/*
 * Resets TaskContext once per kill, on the first run that finds the boss asleep with no awake boss
 * present. The resetForKill flag blocks repeat resets while the boss sleeps, and seeing the awake
 * boss clears it again so the next kill gets its own reset.
 */
package gg.normetro.fennenia.task;

import fennenia.task.CombatTask;
import fennenia.task.TaskContext;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;

// runs above the loot task, which blocks while the boss sleeps
@TaskDesc(name = "Setting up", priority = 2100)
public class SetupTask extends CombatTask
{
    private boolean resetForKill;

    @Inject
    protected SetupTask(Client client, TaskContext context, SquireFenneniaConfig config)
    {
        super(client, context, config);
    }

    @Override
    public boolean execute()
    {
        if (context.getTarget(true) != null)
        {
            resetForKill = false;
            return false;
        }
        if (context.getTarget(false) != null && !resetForKill)
        {
            context.reset();
            resetForKill = true;
        }
        // Never takes a turn, so the tasks below it still run on every tick.
        return false;
    }
}

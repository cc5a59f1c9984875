/*
 * Counts the consecutive runs on which the local player is idle and force-stops the plugin once
 * the count reaches MAX_IDLE_TICKS. Any run where the player is not idle sets the count back to
 * zero.
 */
package gg.normetro.fennenia.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Timeout", priority = 100)
public class TimeoutTask extends Task
{
    // a minute of game time
    private static final int MAX_IDLE_TICKS = 100;

    private final SquireFenneniaPlugin plugin;
    private int idleTicks;

    @Inject
    protected TimeoutTask(SquireFenneniaPlugin plugin)
    {
        this.plugin = plugin;
    }

    @Override
    public boolean run()
    {
        // In the test, 99 idle ticks leave the plugin started and the 100th stops it, logging the
        // count of 100.
        idleTicks = Players.getLocal().isIdle() ? idleTicks + 1 : 0;
        if (idleTicks >= MAX_IDLE_TICKS)
        {
            Log.info("Idle for " + idleTicks + " ticks, stopping");
            plugin.forceStop();
        }
        return false;
    }
}

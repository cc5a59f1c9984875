/*
 * Attacks the awake boss when the local player is idle in the fight instance. If the player is
 * busy or there is no awake boss, it does nothing and returns false. Its priority is the lowest of
 * these tasks.
 */
package gg.normetro.fennenia.task;

import fennenia.task.CombatTask;
import fennenia.task.TaskContext;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attacking", priority = 10, blocking = true)
public class RangeAttackTask extends CombatTask
{
    @Inject
    protected RangeAttackTask(Client client, TaskContext context, SquireFenneniaConfig config)
    {
        super(client, context, config);
    }

    @Override
    public boolean execute()
    {
        NPC target = context.getTarget(true);
        if (target == null || !Players.getLocal().isIdle())
        {
            return false;
        }
        target.interact("Attack");
        return true;
    }
}

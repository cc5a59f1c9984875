/*
 * Drinks a boosting potion whose first skill is no longer boosted above its base level, then marks
 * the tick in TaskContext so that the special attack waits for that tick. It drinks at most one
 * potion per run.
 */
package gg.normetro.fennenia.task;

import fennenia.task.CombatTask;
import fennenia.task.TaskContext;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.BoostingPotion;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Drinking potion", priority = 190)
public class DrinkPotionTask extends CombatTask
{
    @Inject
    protected DrinkPotionTask(Client client, TaskContext context, SquireFenneniaConfig config)
    {
        super(client, context, config);
    }

    @Override
    public boolean execute()
    {
        for (BoostingPotion potion : BoostingPotion.values())
        {
            Skill skill = potion.getSkills()[0];
            // A boosted level above the base level means the boost is still active, so that potion
            // is skipped: Ranged at 105 over a base of 99 skips, while 99 over 99 drinks.
            if (Skills.getBoostedLevel(skill) > Skills.getLevel(skill))
            {
                continue;
            }
            // Matches by name prefix, so any dose count is found: a potion named Ranging potion(4)
            // starts with Ranging potion.
            Item item = Inventory.getFirst(x -> x.getName().startsWith(potion.getName()));
            if (item != null)
            {
                item.interact("Drink");
                context.markTick(client.getTickCount());
                return true;
            }
        }
        return false;
    }
}

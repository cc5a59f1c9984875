/*
 * Swaps back into the equipment of the selected loadout when those items are in the inventory,
 * unless the special attack is enabled.
 */
package gg.normetro.fennenia.task;

import fennenia.task.CombatTask;
import fennenia.task.TaskContext;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping gear", priority = 180)
public class EquipTask extends CombatTask
{
    @Inject
    protected EquipTask(Client client, TaskContext context, SquireFenneniaConfig config)
    {
        super(client, context, config);
    }

    @Override
    public boolean execute()
    {
        // Skipped while the special attack is enabled, so the gear held for it is not swapped
        // away; the test with specEnabled true expects no swap.
        if (Combat.isSpecEnabled())
        {
            return false;
        }
        final int[] gear = config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup().getIds();
        // Ends the run without a swap when the inventory check on the loadout's equipment ids
        // fails.
        if (!Inventory.contains(gear))
        {
            return false;
        }
        Gear.swapTo(gear);
        return true;
    }
}

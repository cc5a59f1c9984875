/*
 * Leaves the fight once the shared fleeing flag in TaskContext has been raised, by the house
 * teleport spell when it can be cast or else by breaking the tab whose item id is HOUSE_TAB. It
 * declares the highest priority of these tasks.
 */
package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Fleeing", priority = 3000, blocking = true)
public class FleeTask extends CombatTask {
    private static final int HOUSE_TAB = 8013;

    @Inject
    protected FleeTask(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    @Override
    public boolean execute() {
        if (!context.isFleeing()) {
            return false;
        }
        if (SpellBook.Standard.TELEPORT_TO_HOUSE.canCast()) {
            Magic.cast(SpellBook.Standard.TELEPORT_TO_HOUSE);
        } else {
            Item tab = Inventory.getFirst(HOUSE_TAB);
            if (tab != null) {
                tab.interact("Break");
            }
        }
        // Cleared even when neither spell nor tab was available, so each raised flag leads to at
        // most one attempt.
        context.setFleeing(false);
        return true;
    }
}

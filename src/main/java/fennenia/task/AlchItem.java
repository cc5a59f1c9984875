package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Alching item", priority = 300)
public class AlchItem extends CombatTask {
    private static final int[] alchItemIds = new int[] { 1201, 4585, 1303, 4087, 1377, 1305, 1319, 1373, 1185 };

    @Override
    public boolean execute() {
        if (context.getTarget(true) == null) {
            return false;
        }
        if (!config.alch()) {
            return false;
        }
        Spell spell = SpellBook.Standard.HIGH_LEVEL_ALCHEMY;
        if (!spell.canCast()) {
            return false;
        }
        Item alchItem = findAlchItem();
        if (alchItem == null) {
            return false;
        }
        Magic.cast(spell, alchItem);
        return true;
    }

    private Item findAlchItem() {
        return Inventory.getFirst(alchItemIds);
    }

    @Inject
    protected AlchItem(Client client, TaskContext taskContext, SquireFenneniaConfig squireFenneniaConfig) {
        super(client, taskContext, squireFenneniaConfig);
    }
}

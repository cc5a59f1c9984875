package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.BoostingPotion;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Loot", priority = 2000, blocking = true)
public class LootTask extends CombatTask {
    private static String[] strings;

    @Inject
    InventoryHelper itemPicker;

    static {
        initStrings();
    }

    @Inject
    protected LootTask(Client client, TaskContext ctx, SquireFenneniaConfig cfg) {
        super(client, ctx, cfg);
    }

    private static final int minLootValue = 2500;

    @Override
    public boolean execute() {
        if (context.getLocation(true) != null) {
            return !context.isInCombat() && tryLootNearest();
        }

        if (TileItems.getAll().isEmpty()) {
            sleep(5);
            return true;
        }

        TileItem item = TileItems.getAll().stream()
                .filter(x -> !(x.getId() == 1751 && !shouldLootHides()))
                .max(Comparator.comparingInt(x -> Prices.getItemPrice(x.getId()) * x.getQuantity()))
                .orElse(null);
        if (item == null) return false;

        int totalValue = Prices.getItemPrice(item.getId()) * item.getQuantity();
        if (Inventory.isFull() && totalValue < minLootValue) {
            int healthDiff = Skills.getBoostedLevel(Skill.HITPOINTS) - Skills.getLevel(Skill.HITPOINTS);
            if (healthDiff < 15) {
                shouldLootHides();
                return false;
            }
        } else if (Inventory.isFull()) {
            BoostingPotion potion = null;
            for (BoostingPotion i : BoostingPotion.values()) {
                if (Inventory.contains(x -> x.getName().contains(strings[7]) && x.getName().equals(i.getName()))) {
                    potion = i;
                }
            }

            if (potion != null) {
                final BoostingPotion p = potion;
                Skill skill = potion.getSkills()[0];
                int boost = (int) (potion.getBoostAmount(skill) * 0.95);
                if (Skills.getLevel(skill) + boost >= Skills.getBoostedLevel(skill)) {
                    Item first = Inventory.getFirst(x -> x.getName().startsWith(p.getName()));
                    if (first != null) {
                        first.interact(strings[4]);
                        return true;
                    }
                }
            }
        }

        return tryTakeItem(item);
    }

    private boolean shouldLootHides() {
        return config.lootHides();
    }

    private boolean tryLootNearest() {
        if (Projectiles.getNearest(FightConstants.ATTACK_PROJECTILE) != null) return false;
        if (Inventory.getFreeSlots() <= 1) return false;
        TileItem nearest = TileItems.getNearest(x -> findEntry(config.lootSettings(), x) != null);
        if (!context.canLoot()) return false;
        if (Inventory.contains(x -> x.hasAction(strings[6]))) return false;
        if (nearest == null) return false;
        nearest.interact(strings[5]);
        return true;
    }

    private boolean tryTakeItem(TileItem item) {
        if (item == null) {
            return false;
        }

        if (!Inventory.isFull()) {
            pickUp(item);
            return true;
        }

        Item inventoryItem = Inventory.getFirst(x -> x.hasAction(strings[8]));
        if (inventoryItem != null) {
            if (handleLoot(item, inventoryItem)) {
                return true;
            }
        }

        return false;
    }

    private boolean handleLoot(TileItem tileItem, Item item) {
        int diff = client.getBoostedSkillLevel(Skill.HITPOINTS) - client.getRealSkillLevel(Skill.HITPOINTS);
        if (diff > 10) {
            item.interact(strings[1]);
        } else {
            item.interact(strings[2]);
        }

        pickUp(tileItem);
        return true;
    }

    private void processDrop(Item inventoryItem, TileItem tileItem) {
        clickItem(inventoryItem);
        pickUp(tileItem);
    }

    private void clickItem(Item inventoryItem) {
        inventoryItem.interact(strings[0]);
    }

    private void pickUp(TileItem tileItem) {
        tileItem.interact(strings[3]);
    }

    private Setting findEntry(List<Setting> entries, TileItem tileItem) {
        return entries.stream().filter(e -> e.getValue().equals(tileItem.getName())).findFirst().orElse(null);
    }

    // Returns the matching inventory item only if it is worth less than the item on the ground
    private Item findCheaperItem(List<Setting> entries, TileItem tileItem) {
        Item item = InventoryHelper.findMatchingItem(entries);
        if (item != null && Prices.getItemPrice(item.getId()) < Prices.getItemPrice(tileItem.getId())) {
            return item;
        }
        return null;
    }

    private static void initStrings() {
        strings = new String[9];
        strings[0] = decryptXor("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptXor("", "");
        strings[3] = decryptWithKey("", "");
        strings[4] = decryptXor("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptDes("", "");
        strings[7] = decryptWithKey("", "");
        strings[8] = decryptWithKey("", "");
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithKey(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

}

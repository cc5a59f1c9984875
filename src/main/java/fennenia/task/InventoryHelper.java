/*
 * Picks an inventory item to interact with, and finds the cheapest required item among configured
 * settings, pricing a stack as quantity times item price. A fixed item id is preferred over any
 * price-based choice. interactWithItem falls back from items with a given action to any item, and
 * logs before giving up. Int and string tables are built once in the static block, ints first
 * because the string setup sizes and indexes its array from them.
 */
package fennenia.task;

import com.google.gson.Gson;

import gg.normetro.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigManager;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

import org.jetbrains.annotations.Nullable;

@Singleton
public class InventoryHelper {
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Base64-decodes the input, then XORs each char with the key char at the same index modulo the
     * key length, starting at index intConstants[2], which is 0.
     */
    private static String decryptXor(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyBytes = key.toCharArray();
        int keyIndex = intConstants[2];
        char[] charArray;
        int length = (charArray = encrypted.toCharArray()).length;
        int n = intConstants[2];
        while (isLessThan(n, length)) {
            char c = charArray[n];
            char d = (char) (keyBytes[keyIndex % keyBytes.length] ^ c);
            decrypted.append(d);
            ++keyIndex;
            ++n;
        }
        return String.valueOf(decrypted);
    }

    /**
     * Hashes the key and keeps the first intConstants[6] (8) bytes as the DES key. It then
     * decrypts the Base64-decoded input in mode intConstants[4], which is 2, Cipher.DECRYPT_MODE.
     * Any exception is printed and null is returned.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, intConstants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    public Item findInventoryItem(Predicate<Item> predicate) {
        // Builds a one-element id array holding intConstants[3], since intConstants[1] is 1 and
        // intConstants[2] is 0. If that item is held it is returned, and the predicate is ignored.
        int[] ids = new int[intConstants[1]];
        ids[intConstants[2]] = intConstants[3];
        if (Inventory.contains(ids)) {
            int[] firstIds = new int[intConstants[1]];
            firstIds[intConstants[2]] = intConstants[3];
            return Inventory.getFirst(firstIds);
        }
        // Otherwise the tradable match with the lowest stack value wins. For example, 3 items at
        // 100 each (300) lose to 2 at 50 (100). Returns null when nothing qualifies.
        return Inventory.getAll().stream().filter(predicate).filter(Item::isTradable).min(Comparator.comparingInt(item -> item.getQuantity() * Prices.getItemPrice(item.getId())))
                .orElse(null);
    }

    @Nullable
    public static Item findMatchingItem(List<Setting> list) {
        Item item = null;
        // Starts at Integer.MAX_VALUE, from ~(-1 << 31), so any priced stack below that can become
        // the first pick.
        int lowestValue = intConstants[0];
        Item inventoryItem;
        Iterator<Item> items = Inventory.getAll().iterator();
        while (items.hasNext()) {
            inventoryItem = items.next();
            Iterator<Setting> iterator = list.iterator();
            while (iterator.hasNext()) {
                Setting setting;
                // For each item only the first setting whose value equals the item name and is
                // required counts. Both outcomes below break, so later settings for that name are
                // never checked.
                if (!(setting = iterator.next()).getValue().equals(inventoryItem.getName()) || !setting.isRequired()) continue;
                int value = Prices.getItemPrice(inventoryItem.getId()) * inventoryItem.getQuantity();
                if (!InventoryHelper.isLessThan(value, lowestValue)) break;
                lowestValue = value;
                item = inventoryItem;
                break;
            }
        }
        return item;
    }

    public void interactWithItem() {
        Item item = this.findInventoryItem(candidate -> candidate.hasAction(stringConstants[intConstants[4]]));
        // The fallback predicate always holds because intConstants[1] is 1. The log and early
        // return therefore happen only when the fixed id is absent and no tradable item is held.
        if (InventoryHelper.isNull(item) && InventoryHelper.isNull((item = this.findInventoryItem(candidate -> intConstants[1] != 0)))) {
            Log.info(stringConstants[intConstants[2]]);
            return;
        }
        item.interact(stringConstants[intConstants[1]]);
    }

    @Inject
    public InventoryHelper(ConfigManager configManager) {
        this.configManager = configManager;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[5]];
        stringConstants[intConstants[2]] = InventoryHelper.decryptDes("",
                "");
        stringConstants[intConstants[1]] = InventoryHelper.decryptWithKey("",
                "");
        stringConstants[intConstants[4]] = InventoryHelper.decryptXor("",
                "");
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static void initIntConstants() {
        intConstants = new int[7];
        // Values: [0] Integer.MAX_VALUE, [1] 1, [2] 3 & ~15 = 0, [4] 2, [5] 3, [6] 148 ^ 156 = 8.
        // [5] sizes stringConstants, and [1], [2] and [4] index it.
        InventoryHelper.intConstants[0] = ~(-1 << 31);
        InventoryHelper.intConstants[1] = " ".length();
        InventoryHelper.intConstants[2] = (0x20 ^ 0x23) & ~(0xD0 ^ 0xDF);
        InventoryHelper.intConstants[3] = ~0x7128 & 0x77ff;
        InventoryHelper.intConstants[4] = "  ".length();
        InventoryHelper.intConstants[5] = "   ".length();
        InventoryHelper.intConstants[6] = 11 + 120 - 98 + 115 ^ 147 + 119 - 170 + 60;
    }

    /**
     * Follows the same steps as decryptDes, except the whole digest becomes the key without
     * truncation. Failures likewise print the stack trace and return null.
     */
    private static String decryptWithKey(String encrypted, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int[] intConstants;
    private boolean enabled;
    private final ConfigManager configManager;
    private static String[] stringConstants;
    private static final Gson gson;

    static {
        InventoryHelper.initIntConstants();
        InventoryHelper.initStringConstants();
        gson = new Gson();
    }
}

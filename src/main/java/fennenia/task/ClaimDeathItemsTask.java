/*
 * Runs only while the plugin's stopped flag is set, which a chat message containing a stored
 * phrase turns on, and then takes one step per call through a claim sequence. It waits at a bank
 * PIN window, answers dialogs, and frees inventory space by wearing the selected loadout or using
 * an item on a rune pouch item. It then clicks actions on an interface, or walks to a matching NPC
 * when that interface is hidden. The flag is cleared when a continue prompt appears or the
 * interface has no visible entries. Every text it compares, logs or clicks comes from a static
 * table filled at class load.
 */
package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Gear;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.RunePouch;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Claiming death items", priority = 125, register = true, blocking = true)
public class ClaimDeathItemsTask extends Task {

    //region Fields

    private static int[] constants;

    private static final int pinWidgetId;
    /**
     * Group 602 with children 3 and 6, copied from the constants table in the static block: child
     * 3 is the container whose children are checked, child 6 the widget whose actions are clicked.
     */
    private static final int widgetGroupId;
    private static final int widgetChildId;
    private static final int altWidgetChildId;
    private final SquireFenneniaPlugin plugin;
    private final SquireFenneniaConfig config;

    //endregion

    @Inject
    public ClaimDeathItemsTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config) {
        this.plugin = plugin;
        this.config = config;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        // constants[14] is 13, so this tests the message against strings[13]; a match sets the
        // flag that run requires before doing anything.
        if (event.getMessage().contains(strings[constants[14]])) {
            plugin.setStopped(true);
        }
    }

    @Override
    public boolean run() {
        // Without the flag no step is taken, and false reports that.
        if (!plugin.isStopped())
            return false;

        // While the PIN window is open it only logs and returns true, so nothing else is clicked
        // this call.
        if (Bank.isPinWindowOpen()) {
            Log.info(strings[constants[0]]);
            return true;
        }

        // A continue prompt ends the sequence: clearing the flag makes later calls return false at
        // once.
        if (Dialog.canContinue()) {
            plugin.setStopped(false);
            return false;
        }

        if (Dialog.isViewingOptions()) {
            // Always picks the second dialog option.
            Dialog.chooseOption(2);
            return true;
        }

        // Space is made before claiming: if the loadout's equipment ids are in the inventory they
        // are worn, otherwise one rune pouch use is tried; either way the call ends here.
        if (Inventory.isFull()) {
            final int[] gear = config.bankLoadout().selected(BankLoadout.class).getEquipmentSetup().getIds();
            if (Inventory.contains(gear)) {
                Log.info(strings[constants[1]]);
                Gear.swapTo(gear);
            }
            else {
                Log.info(strings[constants[2]]);
                useRunePouchItems();
            }
            return true;
        }

        final Widget widget = Widgets.get(widgetGroupId, widgetChildId);
        if (Widgets.isVisible(widget)) {
            final Widget[] children = widget.getChildren();
            // Null or empty children mean nothing is left to claim, so the else branch clears the
            // flag and returns true.
            if (children != null && children.length != 0) {
                // At least one child is visible: try child 6's first action, then its second; if
                // it offers neither, return false and try again on a later call.
                if (!noWidgetVisible(children)) {
                    final Widget actionWidget = Widgets.get(widgetGroupId, altWidgetChildId);
                    if (Widgets.isVisible(actionWidget) && actionWidget.hasAction(strings[constants[7]])) {
                        Log.info(strings[constants[8]]);
                        actionWidget.interact(strings[constants[9]]);
                        return true;
                    }

                    if (Widgets.isVisible(actionWidget) && actionWidget.hasAction(strings[constants[10]])) {
                        Log.info(strings[constants[11]]);
                        actionWidget.interact(strings[constants[12]]);
                        return true;
                    }
                    return false;
                }

                // Every child is hidden: clear the flag and fall through to return true.
                Log.info(strings[constants[6]]);
                plugin.setStopped(false);
            }
            else {
                Log.info(strings[constants[6]]);
                plugin.setStopped(false);
                return true;
            }
        }
        else {
            Log.info(strings[constants[4]]);
            // With the interface hidden, find the nearest NPC that has the action strings[17] and
            // is named exactly strings[18], then interact using strings[4]; when none is found the
            // call returns false.
            final NPC nearestNpc = NPCs.getNearest(npc -> npc.hasAction(strings[constants[18]]) && npc.getName().equals(strings[constants[19]]));
            if (nearestNpc == null) {
                return false;
            }
            nearestNpc.interact(strings[constants[5]]);
        }
        return true;
    }

    /**
     * Needs a rune pouch and an inventory item whose lowercase name ends with strings[16]. The
     * first item whose name ends with strings[14] is used on the first item whose name contains
     * strings[15], at most once per call.
     */
    private void useRunePouchItems() {
        if (!RunePouch.hasPouch()) {
            return;
        }

        if (!Inventory.contains(item -> item.getName().toLowerCase().endsWith(strings[constants[17]]))) {
            return;
        }

        final Item targetItem = Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[constants[16]]));
        // number of rune slots to check
        final int slotCount = Inventory.contains(strings[constants[13]]) ? 4 : 3;
        for (int i = 0; i < slotCount; i++) {
            // A quantity of zero or less counts as empty; the first empty slot ends the method
            // whether or not a source item was found.
            if (RunePouch.RuneSlot.values()[i].getQuantity() <= 0) {
                final Item sourceItem = Inventory.getFirst(item -> item.getName().toLowerCase().endsWith(strings[constants[15]]));
                if (sourceItem == null) {
                    return;
                }
                sourceItem.useOn(targetItem);
                return;
            }
        }
    }

    /**
     * Returns true when none of the given widgets is visible.
     */
    private boolean noWidgetVisible(Widget[] widgets) {
        for (Widget widget : widgets) {
            if (Widgets.isVisible(widget)) {
                return false;
            }
        }
        // An empty array also yields true.
        return true;
    }

    /**
     * Base64-decodes the text as UTF-8, then XORs each char with the key's chars in turn, wrapping
     * around: with a 3-char key the fourth char uses keyArray[0].
     */
    private static String xorDecode(String cipherText, String key) {
        cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decoded = new StringBuilder();
        final char[] keyArray = key.toCharArray();
        int keyIndex = 0;
        for (char ch : cipherText.toCharArray()) {
            decoded.append((char) (ch ^ keyArray[keyIndex % keyArray.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    /**
     * Hashes the key text and keeps the first 8 bytes as a DES key, then decrypts the Base64 input
     * (mode 2 is Cipher.DECRYPT_MODE); any failure prints the stack trace and yields null.
     */
    private static String desDecrypt(String cipherText, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like desDecrypt, but uses the whole digest as the key; failures also give null.
     */
    private static String hashedKeyDecrypt(String cipherText, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static {
        // initConstants must come first: initStrings sizes its array from constants[21] and
        // indexes through the table, and the widget ids below read it too.
        initConstants();
        initStrings();
        pinWidgetId = constants[20];
        widgetGroupId = constants[3];
        widgetChildId = constants[4];
        altWidgetChildId = constants[7];
    }

    private static void initConstants() {
        // 0x16 is 22 slots. Indexes 0 to 2 hold themselves and 4 to 19 hold one less, so
        // strings[constants[8]] is strings[7]; indexes 3 and 20 hold widget ids and 21 holds the
        // string count.
        constants = new int[0x16];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 602;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 15;
        constants[17] = 16;
        constants[18] = 17;
        constants[19] = 18;
        constants[20] = 46078;
        constants[21] = 19;
    }

    private static String[] strings;

    private static void initStrings() {
        // constants[0x15] is 19, one slot for each index 0 to 18, all filled below.
        strings = new String[constants[0x15]];
        strings[constants[0]] = hashedKeyDecrypt("", "");
        strings[constants[1]] = xorDecode("", "");
        strings[constants[2]] = xorDecode("", "");
        strings[constants[4]] = hashedKeyDecrypt("", "");
        strings[constants[5]] = xorDecode("", "");
        strings[constants[6]] = desDecrypt("", "");
        strings[constants[7]] = hashedKeyDecrypt("", "");
        strings[constants[8]] = desDecrypt("", "");
        strings[constants[9]] = xorDecode("", "");
        strings[constants[10]] = xorDecode("", "");
        strings[constants[11]] = xorDecode("", "");
        strings[constants[12]] = xorDecode("", "");
        strings[constants[13]] = xorDecode("", "");
        strings[constants[14]] = hashedKeyDecrypt("", "");
        strings[constants[15]] = xorDecode("", "");
        strings[constants[16]] = hashedKeyDecrypt("", "");
        strings[constants[17]] = hashedKeyDecrypt("", "");
        strings[constants[18]] = xorDecode("", "");
        strings[constants[19]] = hashedKeyDecrypt("", "");
    }
}

package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Spec", priority = 11)
public class SpecAttack extends CombatTask {
    static {
        initSpecConstants();
        initSpecStrings();
    }

    @Inject
    InventoryHelper itemPicker;

    private static String[] actionNames;
    private static int[] specConstants;

    @SuppressWarnings("SameParameterValue")
    private static String decryptBlowfishKeyed(String string, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec sks = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(specConstants[5], sks);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Inject
    protected SpecAttack(Client client, TaskContext taskContext, SquireFenneniaConfig config) {
        super(client, taskContext, config);
    }

    private static void initSpecConstants() {
        specConstants = new int[8];
        specConstants[0] = " ".length();
        specConstants[1] = (0x3f ^ 0x6c ^ (0x77 ^ 0x66)) & (0xe ^ 0x76 ^ (0x53 ^ 0x69) ^ -" ".length());
        specConstants[2] = -(~0x90 & 0x6ab7) & (~0 & 0x6fef);
        specConstants[3] = 0x6f ^ 0x5d;
        specConstants[4] = -(~0x3610 & 0x7699) & (~0x2000 & 0x61ff);
        specConstants[5] = "  ".length();
        specConstants[6] = ~0x11a1 & 0x3fbd;
        specConstants[7] = -(~0x604 & 0x262d) & (~0x1040 & 0x7ffa);
    }

    @Override
    public boolean execute() {
        if (isNull(context.getTarget(specConstants[0] != 0))) {
            return specConstants[1] != 0;
        }

        if (isNotNull(Projectiles.getNearest(specConstants[2]))) {
            return specConstants[1] != 0;
        }

        if (context.isSpecBlocked()) {
            return specConstants[1] != 0;
        }

        if (!Combat.isSpecEnabled()) {
            if (!isLessThan(Combat.getSpecEnergy(), specConstants[3])) {
                if (isLessThan(context.getTargetHealth(), specConstants[4])) {
                    return specConstants[1] != 0;
                }
                Item item = Inventory.getFirst(specConstants[6], specConstants[7]);
                if (isNotNull(item)) {
                    if (Inventory.isFull()) {
                        // Make room in the inventory before swapping gear
                        itemPicker.interactWithItem();
                        return specConstants[0] != 0;
                    }
                    item.interact(actionNames[specConstants[1]]);
                }

                Combat.toggleSpec();
                return specConstants[0] != 0;
            }
        }

        return specConstants[1] != 0;
    }

    private static boolean isLessThan(int x, int y) {
        return x < y;
    }

    @SuppressWarnings("SameParameterValue") private static boolean isNotNull(Object x) { return x != null; }

    private static void initSpecStrings() {
        actionNames = new String[specConstants[0]];
        actionNames[specConstants[1]] = decryptBlowfishKeyed("", "");
    }

    private static boolean isNull(Object x) { return x == null; }
}

package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Swapping bolts", priority = 50)
public class BoltSwapper extends CombatTask {
    private final static int healthThreshold;
    private static String[] boltStrings;
    private static int[] boltConstants;

    static {
        initBoltConstants();
        initBoltStrings();

        healthThreshold = boltConstants[6];
    }

    private static String xorDecode(String string, String key) {
        string = new String(
                java.util.Base64.getDecoder().decode(string.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                java.nio.charset.StandardCharsets.UTF_8
        );
        StringBuilder decoded = new StringBuilder();
        char[] chars = key.toCharArray();
        int chari = boltConstants[1];
        for (final char c : string.toCharArray()) {
            final char val = (char) (c ^ (chars[chari % chars.length]));
            decoded.append(val);
			++chari;
		}
		return String.valueOf(decoded);
	}

	@SuppressWarnings("SameParameterValue")
	private static String decryptDes(String d, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec sks = new SecretKeySpec(
					Arrays.copyOf(sha.digest(key.getBytes(StandardCharsets.UTF_8)), boltConstants[8]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(boltConstants[2], sks);
            String decrypted = new String(cipher.doFinal(java.util.Base64.getDecoder().decode(d
                    .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("SameParameterValue")
    private static String decryptBlowfish(String string, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec sks = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(boltConstants[2], sks);
            String decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initBoltConstants() {
        boltConstants = new int[9];
        boltConstants[0] = " ".length();
        boltConstants[1] = (0x50 ^ 0x21 ^ (7 ^ 0x2f)) & (0x48 ^ 0x67 ^ (0x43 ^ 0x35) ^ -" ".length());
        boltConstants[2] = "  ".length();
        boltConstants[3] = "   ".length();
        boltConstants[4] = 0x62 ^ 0x26 ^ (0x62 ^ 0x22);
        boltConstants[5] = 0x96 ^ 0x93;
        boltConstants[6] = 1 ^ 0x22;
        boltConstants[7] = 0x34 ^ 0x74 ^ (0x69 ^ 0x2f);
        boltConstants[8] = 139 + 125 - 141 + 31 ^ 117 + 126 - 154 + 57;
    }

    @Inject
    protected BoltSwapper(Client client, TaskContext taskContext, SquireFenneniaConfig config) {
        super(client, taskContext, config);
    }

    @Override
    public boolean execute() {
        NPC fennenia = context.getTarget(boltConstants[0] != 0);
        if (isNull(fennenia)) {
            return boltConstants[1] != 0;
        }

        double healthPercentage = 100.0 * ((double) fennenia.getHealthRatio() / fennenia.getHealthScale());
        boolean aboveThreshold = healthPercentage > healthThreshold;

        final int mode = aboveThreshold ? boltConstants[0] : boltConstants[1];
        Item bolt = null;
        if (isNonZero(mode)) {
            bolt = Inventory.getFirst(item ->
                            item.getName().contains(boltStrings[boltConstants[4]])
                    && item.getName().toLowerCase().contains(boltStrings[boltConstants[5]])
            );
        } else {
            bolt = Inventory.getFirst(item ->
                            item.getName().contains(boltStrings[boltConstants[2]])
                    && item.getName().toLowerCase().contains(boltStrings[boltConstants[3]])
            );
        }
        if (isNull(bolt)) {
            return boltConstants[1] != 0;
        }

        if (!bolt.hasAction(boltStrings[boltConstants[1]])) {
            return boltConstants[1] != 0;
        }

        bolt.interact(boltStrings[boltConstants[0]]);
        return boltConstants[0] != 0;
    }

    private static boolean isNull(Object x) { return x == null; }

    private static boolean isNonZero(int x) {
        return x != 0;
    }

    private static void initBoltStrings() {
        boltStrings = new String[boltConstants[7]];
        boltStrings[boltConstants[1]] = decryptDes("", "");
        boltStrings[boltConstants[0]] = xorDecode("", "");
        boltStrings[boltConstants[2]] = xorDecode("", "");
        boltStrings[boltConstants[3]] = decryptDes("", "");
        boltStrings[boltConstants[4]] = decryptDes("", "");
        boltStrings[boltConstants[5]] = decryptBlowfish("", "");
    }
}

/*
 * Decides whether the banking step is finished. It checks readiness, then whether the bank loadout
 * still needs banking, then tries a withdrawal. The int and string tables it reads are filled once
 * in the static block. The ints are filled first, because the string setup sizes its array and
 * picks its index from them.
 */
package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Using Bankloadout", priority = 80, blocking = true)
public class BankLoadoutTask extends BankingTask {
    @Inject
    protected BankLoadoutTask(SquireFenneniaPlugin squireFenneniaPlugin, SquireFenneniaConfig squireFenneniaConfig, Client client) {
        super(squireFenneniaPlugin, squireFenneniaConfig, client);
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    @Override
    public boolean isDone() {
        if (!this.isReady()) return ints[0] != 0;
        if (!this.getBankLoadout().needsToBank()) {
            // The bank is closed when nothing is left to withdraw, yet false is still returned.
            Bank.close();
            return ints[0] != 0;
        }
        // Passes ints[1] (5) as the second argument. A successful call returns true, and a failed
        // one logs strings[0] and returns false.
        if (BankLoadouts.withdrawWithRetries(this.getBankLoadout(), ints[1])) return ints[2] != 0;
        Log.info(strings[ints[0]]);
        return ints[0] != 0;
    }

    private static void initInts() {
        ints = new int[3];
        // Both sums are 154, so the XOR and the mask give 0. ints[1] works out to 0x58 ^ 0x5d = 5,
        // and ints[2] to 1, so every ints[0] != 0 above is false.
        BankLoadoutTask.ints[0] = (39 + 129 - 111 + 97 ^ 121 + 39 - 33 + 27) & ~(183 ^ 241);
        BankLoadoutTask.ints[1] = 0x36 ^ 0x6e ^ (0xda ^ 0x87);
        BankLoadoutTask.ints[2] = " ".length();
    }

    private static String decryptXor(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyBytes = key.toCharArray();
        int keyIndex = ints[0];
        char[] charArray;
        int length = (charArray = encrypted.toCharArray()).length;
        int n = ints[0];
        // Each Base64-decoded char is XORed with the key char at the same index modulo the key
        // length, so the key repeats. Both counters start at 0.
        while (BankLoadoutTask.isLessThan(n, length)) {
            char c = charArray[n];
            char d = (char) (keyBytes[keyIndex % keyBytes.length] ^ c);
            decrypted.append(d);
            ++keyIndex;
            ++n;
        }
        return String.valueOf(decrypted);
    }

    private static int[] ints;
    private static String[] strings;

    static {
        BankLoadoutTask.initInts();
        BankLoadoutTask.initStrings();
    }

    private static void initStrings() {
        strings = new String[ints[2]];
        BankLoadoutTask.strings[ints[0]] = BankLoadoutTask.decryptXor("",
                "");
    }
}

package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Venom", priority = 110, register = true)
public class Venom extends CombatTask {
    private static final Duration COOLDOWN;
    // [0] interact action, [1]-[3] item name parts, [4] required item action
    private static String[] strings;
    private Instant lastPoisonChange;

    static {
        strings = new String[5];
        strings[0] = decryptDes("", "");
        strings[1] = decrypt("", "");
        strings[2] = decrypt("", "");
        strings[3] = decrypt("", "");
        strings[4] = decryptXor("", "");
        COOLDOWN = Duration.ofSeconds(5L);
    }

    @Override
    public boolean execute() {
        boolean needsCure = Combat.isVenomed() || Combat.isPoisoned();
        if (needsCure) {
            // wait a while after the poison state last changed
            if (lastPoisonChange != null && Duration.between(lastPoisonChange, Instant.now()).toSeconds() < COOLDOWN.toSeconds()) {
                return false;
            }
            if (Projectiles.getNearest(FightConstants.ATTACK_PROJECTILE) != null) {
                return false;
            }
            Item item = Inventory.getFirst(candidate -> {
                if (candidate.getName().toLowerCase().contains(strings[1])
                        || candidate.getName().contains(strings[2])
                        || candidate.getName().toLowerCase().contains(strings[3])) {
                    return candidate.hasAction(strings[4]);
                }
                return false;
            });
            if (item == null) {
                return false;
            }
            item.interact(strings[0]);
            context.markTick(client.getTickCount());
            return true;
        }
        return false;
    }

    @Inject
    protected Venom(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged varbitChanged) {
        // varp 102 holds the poison/venom state
        if (varbitChanged.getVarpId() == 102) {
            lastPoisonChange = Instant.now();
        }
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encoded, String key) {
        String decoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = decoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            sb.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }
}

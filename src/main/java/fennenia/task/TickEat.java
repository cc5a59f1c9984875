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
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Tick eat", priority = 200)
public class TickEat extends CombatTask {
    private static final String TASK_TEXT;
    // [0] npc name, [1] interact action, [2] required item action, [3] task text
    private static String[] strings;

    static {
        strings = new String[4];
        strings[0] = decryptDes("", "");
        strings[1] = decrypt("", "");
        strings[2] = decrypt("", "");
        strings[3] = decrypt("", "");
        TASK_TEXT = strings[3];
    }

    @Override
    public boolean execute() {
        NPC npc = NPCs.getNearest(strings[0]);
        if (npc != null && !npc.isDead() && npc.distanceTo(client.getLocalPlayer()) <= 1) {
            Item item = Inventory.getFirst(candidate -> {
                String actionName = strings[2];
                return candidate.hasAction(action -> actionName.equals(action));
            });
            if (item == null) {
                return false;
            }
            item.interact(strings[1]);
            context.markTick(client.getTickCount());
            return false;
        }
        return false;
    }

    @Inject
    protected TickEat(Client client, TaskContext context, SquireFenneniaConfig config) {
        super(client, context, config);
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
}

package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Boarding boat", priority = 105, blocking = true)
public class BoatBoardingTask extends FenneniaTask {
    private static final WorldPoint DOCK_LOCATION = new WorldPoint(2640, 3694, 0);

    private final SquireFenneniaPlugin plugin;

    @Inject
    protected BoatBoardingTask(Client client, SquireFenneniaConfig cfg, SquireFenneniaPlugin plugin) {
        super(client, cfg);
        this.plugin = plugin;
    }

    @Override
    public boolean execute() {
        if (plugin.isStopped()) {
            return false;
        }

        NPC npc = NPCs.getNearest(strings[0]);
        if (npc == null) {
            Movement.walkTo(DOCK_LOCATION);
            return true;
        }

        npc.interact(strings[1]);
        return true;
    }
    private static String[] strings;
    private static int[] constants2;
    private static String decryptDes(String data2, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants2[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants2[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data2.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    static {
        initConstants2();
        initStrings();
    }
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    private static boolean isNull(final Object o) {
        return o == null;
    }
    private static void initConstants2() {
        (constants2 = new int[6])[0] = (0x44 ^ 0x15 ^ (0x2B ^ 0x35)) & (64 + 117 - 75 + 109 ^ 72 + 103 - 158 + 135 ^ -" ".length());
        constants2[1] = " ".length();
        constants2[2] = -(~0x4C74 & 0x7CF6) & (~0x128 & 0x3BF9);
        constants2[3] = -(~0x1E09 & 0x7F1B) & (~0x1080 & 0x7FFF);
        constants2[4] = "  ".length();
        constants2[5] = 0x2E ^ 0x26;
    }
    private static void initStrings() {
        (strings = new String[BoatBoardingTask.constants2[4]])[BoatBoardingTask.constants2[0]] = decryptDes("", "");
        BoatBoardingTask.strings[BoatBoardingTask.constants2[1]] = decryptDes("", "");
    }
}

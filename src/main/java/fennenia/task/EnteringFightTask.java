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
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(
        name = "Entering fight",
        priority = 100,
        blocking = true
)
public class EnteringFightTask extends BaseFightTask {

    private final Client client;

    private static final String interactAction = decrypt("", "");
    private static final String requiredAction = xorDecode("", "");

    public static final WorldArea entryArea = new WorldPoint(2277, 4034, 0).toWorldArea();
    public static final WorldPoint entryPoint = new WorldPoint(2269, 4059, 0);
    private static final WorldPoint walkDestination = new WorldPoint(2272, 4049, 0);

    @Inject
    protected EnteringFightTask(Client client, SquireFenneniaConfig config) {
        super(client, config);
        this.client = client;
    }

    @Override
    public boolean enterFight() {
        if (client.isInInstancedRegion()) {
            return false; // already inside the instance - abort
        }
        TileObject roof = TileObjects.getNearest(entryPoint, to -> to.hasAction(requiredAction));

        if (roof != null) {
            roof.interact(interactAction);
            return true;
        } else {
            Movement.walkTo(walkDestination);
        }

        return false;
    }

    // Decrypts a Base64 encoded cipher text with a key derived from the digest of the given key
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64 decodes the text and XORs it with the repeated key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }
}

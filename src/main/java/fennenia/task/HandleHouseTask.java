package fennenia.task;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.House;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Handling house", priority = 84, register = true, blocking = true)
public class HandleHouseTask extends BankingTask
{
    private static final String OBJECT_ACTION = decrypt("", "");
    private static final String OBJECT_NAME_PART = decrypt("", "");

    private boolean animationSeen;
    private int pendingTicks;

    @Inject
    protected HandleHouseTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
    {
        super(plugin, config, client);
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged e)
    {
        if (e.getActor().getAnimation() == 7305)
        {
            animationSeen = true;
        }
    }

    @Override
    public boolean isDone()
    {
        return false;
    }

    @Override
    public boolean run()
    {
        if (inHouseRegion() || !getBankLoadout().needsToBank())
        {
            return false;
        }

        if (inBankRegion())
        {
            return false;
        }

        if (!House.isInside())
        {
            return false;
        }

        if (Players.getLocal().isIdle() && Static.getClient().getGameState() != GameState.LOADING)
        {
            if (House.isPoolDrinkUseful())
            {
                return House.drinkFromPool();
            }

            if (House.getJewelryBox() == null)
            {
                return false;
            }
            else if (Widgets.isVisible(Widgets.get(590, 0)))
            {
                Keyboard.type((char) 51);
                return true;
            }

            TileObject nearest = TileObjects.getNearest(o -> o.getName() != null && o.getName().contains(OBJECT_NAME_PART));

            if (nearest != null)
            {
                nearest.interact(OBJECT_ACTION);
                return true;
            }
        }
        return false;
    }

    private static String decrypt(String data, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}

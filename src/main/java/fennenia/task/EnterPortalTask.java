package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

@TaskDesc(name = "Entering portal", priority = 1000, blocking = true)
public class EnterPortalTask  extends BankingTask
{
    private static final String PORTAL_ACTION = decode("", "");

    @Inject
    protected EnterPortalTask(SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
    {
        super(plugin, config, client);
    }
    @Override
    public boolean isDone()
    {
        return false;
    }

    public boolean run(){
        if (plugin.isActive() || !inBankRegion())
        {
            return false;
        }

        TileObject portal = TileObjects.getNearest(26645);
        if (portal == null)
        {
            return false;
        }

        if (getBankLoadout().needsToBank()){
            return false;
        }

        if (Combat.getMissingHealth() <= 0 && Skills.getBoostedLevel(Skill.PRAYER) >= Skills.getLevel(Skill.PRAYER))
        {
            plugin.setActive(false);
            return false;
        }

        portal.interact(PORTAL_ACTION);
        return true;
    }

    // Base64-decodes the data and XORs it with the repeating key
    private static String decode(String data, String key)
    {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray())
        {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

}

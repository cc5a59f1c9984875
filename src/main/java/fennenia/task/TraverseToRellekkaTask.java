package fennenia.task;

import com.google.inject.Inject;
import com.openosrs.client.game.WorldLocation;

import gg.normetro.client.plugins.fw.Task;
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
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.House;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.input.Keyboard;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Traversing to Rel", priority = 100)
public class TraverseToRellekkaTask extends Task
{
	// Interaction options, decoded at class load
	private static final String[] ACTIONS = {
		decryptDes("cnEkMbnQRus=", "FHBOP"),
		decryptBlowfish("QUkqUOvAOAbnzGBTLWt+sg==", "ITwxS"),
		decryptXor("HgwNBzwlGxU=", "JiabL"),
		decryptXor("FScREQc+Nw==", "ZRebn"),
		decryptDes("YXhEU3FLcD8=", "iBrks")
	};
	private static final WorldPoint destination = new WorldPoint(2200, 3056, 0);
	private final SquireFenneniaConfig config;
	private final SquireFenneniaPlugin plugin;
	private final Client client;

	private static String decryptDes(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
				.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptBlowfish(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
				.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptXor(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder()
			.decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;

		for (char c : encoded.toCharArray())
		{
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}

		return String.valueOf(builder);
	}

	private boolean teleportOrWalk()
	{
		if (!Movement.shouldWalk())
		{
			return true;
		}

		if (Inventory.getFirst(13132) != null)
		{
			Inventory.getFirst(13132).interact(ACTIONS[1]);
			return true;
		}

		Item jewelry = Inventory.getFirst(9789, 9790);

		if (jewelry != null)
		{
			jewelry.interact(ACTIONS[2]);
			// Choose option 6 in the opened dialog
			Keyboard.type(6);
			return true;
		}

		if (House.getHouseLocation() == WorldLocation.RELLEKKA_POH_PORTAL)
		{
			Item houseTab = Inventory.getFirst(8013);

			if (houseTab != null)
			{
				houseTab.interact(ACTIONS[3]);
				return true;
			}

			Widget pohTab = Widgets.get(SpellBook.Standard.TELEPORT_TO_HOUSE.getWidget());

			if (pohTab != null)
			{
				pohTab.interact(ACTIONS[4]);
				return true;
			}
		}

		Movement.walkTo(destination);
		return true;
	}

	@Inject
	protected TraverseToRellekkaTask(SquireFenneniaConfig config, SquireFenneniaPlugin plugin, Client client)
	{
		this.config = config;
		this.client = client;
		this.plugin = plugin;
	}

	@Override
	public boolean run()
	{
		if (Arrays.stream(client.getMapRegions()).anyMatch(region -> region == 13130))
		{
			teleportOrWalk();
			return true;
		}

		if (!client.isInInstancedRegion() && !Arrays.stream(client.getMapRegions()).anyMatch(region -> region == BaseFightTask.FIGHT_REGION))
		{
			WorldPoint playerPos = Players.getLocal().getWorldLocation();

			if (destination.distanceTo(playerPos) <= 16
				&& playerPos.getX() >= destination.getX())
			{
				return false;
			}

			if (!config.bankLoadout().selected(BankLoadout.class).needsToBank()
				&& Combat.getMissingHealth() <= 0
				&& Skills.getBoostedLevel(Skill.PRAYER) >= Skills.getLevel(Skill.PRAYER))
			{
				plugin.setActive(false);
				teleportOrWalk();
				return true;
			}

			if (config.bankLoadout().selected(BankLoadout.class).needsToBank())
			{
				return false;
			}

			TileObject boatObj = TileObjects.getNearest(26645);

			if (boatObj == null)
			{
				if (playerPos.getRegionID() != FenneniaTask.RELLEKKA_REGION && playerPos.getRegionID() != FenneniaTask.RELLEKKA_SOUTH_REGION)
				{
					return teleportOrWalk();
				}

				if (!plugin.isActive())
				{
					return teleportOrWalk();
				}

				return false;
			}

			boatObj.interact(ACTIONS[0]);
			sleep(4);
			return true;
		}

		return false;
	}
}

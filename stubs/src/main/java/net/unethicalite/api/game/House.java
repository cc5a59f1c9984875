// Stand-in for the game client's API (Unethicalite): the player's house, as the scene file has it.
// Drinking from the pool is recorded, not simulated.
package net.unethicalite.api.game;

import com.openosrs.client.game.WorldLocation;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

public class House
{
	public static boolean isInside()
	{
		return Static.getClient().insideHouse;
	}

	public static WorldLocation getHouseLocation()
	{
		String location = Static.getClient().houseLocation;
		return location == null ? null : WorldLocation.valueOf(location);
	}

	public static TileObject getJewelryBox()
	{
		return isInside() ? TileObjects.getNearest(o -> o.getName() != null && o.getName().toLowerCase().contains("jewellery box")) : null;
	}

	private static TileObject getPool()
	{
		return isInside() ? TileObjects.getNearest(o -> o.getName() != null && o.getName().toLowerCase().contains("pool")) : null;
	}

	/**
	 * True when the house has a pool and the player misses health or prayer.
	 */
	public static boolean isPoolDrinkUseful()
	{
		return getPool() != null
			&& (Combat.getMissingHealth() > 0 || Skills.getBoostedLevel(Skill.PRAYER) < Skills.getLevel(Skill.PRAYER));
	}

	public static boolean drinkFromPool()
	{
		TileObject pool = getPool();
		if (pool == null)
		{
			return false;
		}
		Static.getClient().record("drink from " + pool.getName());
		return true;
	}
}

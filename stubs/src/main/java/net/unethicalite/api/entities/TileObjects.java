// Stand-in for the game client's API (Unethicalite): the scene's game objects.
package net.unethicalite.api.entities;

import java.util.function.Predicate;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObjects
{
	public static TileObject getNearest(WorldPoint to, Predicate<TileObject> filter)
	{
		return Entities.nearest(Static.getClient().objects, to, filter);
	}

	public static TileObject getNearest(Predicate<TileObject> filter)
	{
		return getNearest(Entities.player(), filter);
	}

	public static TileObject getNearest(int id)
	{
		return getNearest(o -> o.getId() == id);
	}
}

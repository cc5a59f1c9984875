// Stand-in for the game client's API (Unethicalite): the scene's ground items.
package net.unethicalite.api.entities;

import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.TileItem;
import net.unethicalite.client.Static;

public class TileItems
{
	public static List<TileItem> getAll()
	{
		return Static.getClient().groundItems;
	}

	public static TileItem getNearest(Predicate<TileItem> filter)
	{
		return Entities.nearest(getAll(), Entities.player(), filter);
	}
}

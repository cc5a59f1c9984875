// Stand-in for the game client's API (RuneLite): an item lying on the ground in the scene file.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileItem implements Locatable
{
	public int id;
	public String name;
	public int quantity = 1;
	public WorldPoint location;

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getQuantity()
	{
		return quantity;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(String action)
	{
		Static.getClient().record("interact TileItem " + name + ": " + action);
	}
}

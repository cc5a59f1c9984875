// Stand-in for the game client's API (RuneLite): a game object of the scene file.
package net.runelite.api;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject implements Locatable
{
	public int id;
	public String name;
	public WorldPoint location;
	public List<String> actions = new ArrayList<>();

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public void interact(String action)
	{
		Static.getClient().record("interact TileObject " + name + ": " + action);
	}
}

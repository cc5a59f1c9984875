// Stand-in for the game client's API (RuneLite): a projectile in flight in the scene file.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Projectile implements Locatable
{
	public int id;
	public WorldPoint location;

	public int getId()
	{
		return id;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}

// Stand-in for the game client's API (RuneLite): a rectangle of tiles.
package net.runelite.api.coords;

public class WorldArea
{
	private final WorldPoint southWest;
	private final int width;
	private final int height;

	public WorldArea(WorldPoint southWest, int width, int height)
	{
		this.southWest = southWest;
		this.width = width;
		this.height = height;
	}

	public WorldPoint getCenter()
	{
		return new WorldPoint(southWest.getX() + width / 2, southWest.getY() + height / 2, southWest.getPlane());
	}
}

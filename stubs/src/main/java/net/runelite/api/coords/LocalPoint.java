// Stand-in for the game client's API (RuneLite): a tile of the loaded scene, in scene units of 128 a tile,
// counted from the south-west corner of the 104x104 scene around the local player.
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint
{
	public static final int TILE = 128;
	private static final int SCENE_SIZE = 104;

	private final int x;
	private final int y;

	public LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	/**
	 * Centred on the player here; RuneLite uses the client's scene base instead.
	 */
	private static WorldPoint base(Client client)
	{
		WorldPoint player = client.getLocalPlayer().getWorldLocation();
		return new WorldPoint(player.getX() - SCENE_SIZE / 2, player.getY() - SCENE_SIZE / 2, player.getPlane());
	}

	public static LocalPoint fromWorld(Client client, WorldPoint world)
	{
		WorldPoint base = base(client);
		int sx = world.getX() - base.getX();
		int sy = world.getY() - base.getY();
		if (world.getPlane() != base.getPlane() || sx < 0 || sy < 0 || sx >= SCENE_SIZE || sy >= SCENE_SIZE)
		{
			return null;
		}
		return new LocalPoint(sx * TILE + TILE / 2, sy * TILE + TILE / 2);
	}

	public WorldPoint toWorld(Client client)
	{
		WorldPoint base = base(client);
		return new WorldPoint(base.getX() + x / TILE, base.getY() + y / TILE, base.getPlane());
	}
}

// Stand-in for the game client's API (OpenOSRS): named places of the game world.
package com.openosrs.client.game;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public enum WorldLocation
{
	FEROX_ENCLAVE(new WorldArea(new WorldPoint(3123, 3618, 0), 33, 28)),
	RELLEKKA_POH_PORTAL(new WorldArea(new WorldPoint(2668, 3629, 0), 3, 3));

	private final WorldArea worldArea;

	WorldLocation(WorldArea worldArea)
	{
		this.worldArea = worldArea;
	}

	public WorldArea getWorldArea()
	{
		return worldArea;
	}
}

// Stand-in for the game client's API (Unethicalite): the scene's projectiles in flight.
package net.unethicalite.api.entities;

import java.util.Arrays;
import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public class Projectiles
{
	public static Projectile getNearest(int... ids)
	{
		return Entities.nearest(Static.getClient().projectiles, Entities.player(),
			p -> Arrays.stream(ids).anyMatch(id -> id == p.getId()));
	}
}

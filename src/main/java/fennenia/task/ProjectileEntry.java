/*
 * Pairs a projectile with a tick count and a destination world point, all set by the constructor
 * and read back through getters.
 */
package fennenia.task;

import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;

public class ProjectileEntry
{
	Projectile projectile;
	int ticks;
	WorldPoint destination;

	public Projectile getProjectile() { return projectile; }

	public WorldPoint getDestination() { return destination; }

	public ProjectileEntry(Projectile projectile, int ticks, WorldPoint destination)
	{
		this.projectile = projectile;
		this.ticks = ticks;
		this.destination = destination;
	}

	public int getTicks() { return ticks; }
}

// Stand-in for the game client's API (Unethicalite): walking is recorded, not simulated.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

public class Movement
{
	public static void walkTo(WorldPoint destination)
	{
		Static.getClient().record("walk to " + destination);
	}

	public static void setDestination(WorldPoint destination)
	{
		Static.getClient().record("set destination " + destination);
	}

	/**
	 * A new walk is needed once the player stands still.
	 */
	public static boolean shouldWalk()
	{
		return !Players.getLocal().isMoving();
	}
}

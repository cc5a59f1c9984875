// Stand-in for the game client's API (Unethicalite): swapping gear is recorded, not simulated.
package net.unethicalite.api.game;

import java.util.Arrays;
import net.unethicalite.client.Static;

public class Gear
{
	public static void swapTo(int... ids)
	{
		Static.getClient().record("swap gear to " + Arrays.toString(ids));
	}
}

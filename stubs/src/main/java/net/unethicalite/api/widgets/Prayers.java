// Stand-in for the game client's API (Unethicalite): the scene's active prayers.
// Flicking and disabling prayers are recorded, not simulated.
package net.unethicalite.api.widgets;

import java.util.List;
import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers
{
	public static boolean anyActive()
	{
		return !Static.getClient().activePrayers.isEmpty();
	}

	public static void disableAll()
	{
		Static.getClient().record("disable all prayers");
	}

	public static void flick(List<Prayer> prayers)
	{
		Static.getClient().record("flick prayers " + prayers);
	}
}

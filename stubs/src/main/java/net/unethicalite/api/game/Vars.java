// Stand-in for the game client's API (Unethicalite): the scene's varbits.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars
{
	public static int getBit(int id)
	{
		return Static.getClient().varbits.getOrDefault(id, 0);
	}

	public static int getVarp(int id)
	{
		return Static.getClient().varps.getOrDefault(id, 0);
	}
}

// Stand-in for the game client's API (Unethicalite): item prices from the scene file.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Prices
{
	public static int getItemPrice(int id)
	{
		return Static.getClient().prices.getOrDefault(id, 0);
	}
}

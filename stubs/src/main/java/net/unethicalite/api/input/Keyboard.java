// Stand-in for the game client's API (Unethicalite): typing is recorded, not simulated.
package net.unethicalite.api.input;

import net.unethicalite.client.Static;

public class Keyboard
{
	public static void type(char c)
	{
		Static.getClient().record("type '" + c + "'");
	}

	public static void type(int number)
	{
		Static.getClient().record("type " + number);
	}
}

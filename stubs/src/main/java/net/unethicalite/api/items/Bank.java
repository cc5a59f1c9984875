// Stand-in for the game client's API (Unethicalite): the bank window, as the scene file has it.
// Closing it is recorded, not simulated.
package net.unethicalite.api.items;

import net.unethicalite.client.Static;

public class Bank
{
	public static boolean isOpen()
	{
		return Static.getClient().bankOpen;
	}

	public static boolean isPinWindowOpen()
	{
		return Static.getClient().bankPinOpen;
	}

	public static void close()
	{
		Static.getClient().record("close bank");
	}
}

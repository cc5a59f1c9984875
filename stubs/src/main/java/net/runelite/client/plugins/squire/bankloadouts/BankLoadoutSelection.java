// Stand-in for the client's squire config value that names the chosen saved bank loadout.
package net.runelite.client.plugins.squire.bankloadouts;

import net.runelite.client.plugins.squire.BankLoadouts;

public class BankLoadoutSelection
{
	private final String name;

	public BankLoadoutSelection(String name)
	{
		this.name = name;
	}

	public static BankLoadoutSelection valueOf(String name)
	{
		return new BankLoadoutSelection(name);
	}

	public <T> T selected(Class<T> type)
	{
		return type.cast(BankLoadouts.get(name));
	}
}

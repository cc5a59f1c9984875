// Stand-in for the client's squire bank loadouts: the saved loadouts of the scene file, by name.
// Withdrawing a loadout is recorded, not simulated.
package net.runelite.client.plugins.squire;

import java.util.LinkedHashMap;
import java.util.Map;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.unethicalite.api.items.Bank;
import net.unethicalite.client.Static;

public class BankLoadouts
{
	private static final Map<String, BankLoadout> SAVED = new LinkedHashMap<>();

	public static void save(BankLoadout loadout)
	{
		SAVED.put(loadout.getName(), loadout);
	}

	public static BankLoadout get(String name)
	{
		return SAVED.get(name);
	}

	/**
	 * Asks the game to withdraw the loadout; true when the bank is open to take the request.
	 */
	public static Boolean withdrawWithRetries(BankLoadout loadout, int retries)
	{
		if (!Bank.isOpen())
		{
			return false;
		}
		Static.getClient().record("withdraw loadout " + loadout.getName() + " (" + retries + " retries)");
		return true;
	}
}

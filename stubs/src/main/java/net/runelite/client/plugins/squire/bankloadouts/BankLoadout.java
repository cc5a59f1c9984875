// Stand-in for the client's squire bank loadout: the items a trip takes, and the gear it wears.
package net.runelite.client.plugins.squire.bankloadouts;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

public class BankLoadout
{
	public String name;
	public List<Item> inventory = new ArrayList<>();
	public EquipmentSetup equipment = new EquipmentSetup();

	public String getName()
	{
		return name;
	}

	public EquipmentSetup getEquipmentSetup()
	{
		return equipment;
	}

	/**
	 * A trip to the bank is needed once the inventory holds none of one of the loadout's items.
	 */
	public boolean needsToBank()
	{
		return inventory.stream().anyMatch(item -> !Inventory.contains(item.getId()));
	}

	public static class EquipmentSetup
	{
		public int[] ids = new int[0];

		public int[] getIds()
		{
			return ids;
		}
	}
}

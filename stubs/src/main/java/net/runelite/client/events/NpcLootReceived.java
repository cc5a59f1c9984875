// Stand-in for the game client's API (RuneLite): loot received from an NPC, posted by the host from the scene file.
package net.runelite.client.events;

import java.util.Collection;
import net.runelite.client.game.ItemStack;

public class NpcLootReceived
{
	private final Collection<ItemStack> items;

	public NpcLootReceived(Collection<ItemStack> items)
	{
		this.items = items;
	}

	public Collection<ItemStack> getItems()
	{
		return items;
	}
}

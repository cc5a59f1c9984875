// Stand-in for the game client's API (Unethicalite): casting is recorded, not simulated.
package net.unethicalite.api.magic;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class Magic
{
	public static void cast(Spell spell)
	{
		Static.getClient().record("cast " + spell);
	}

	public static void cast(Spell spell, Item target)
	{
		Static.getClient().record("cast " + spell + " on Item " + target.getName());
	}

	public static void cast(Spell spell, NPC target)
	{
		Static.getClient().record("cast " + spell + " on NPC " + target.getName());
	}
}

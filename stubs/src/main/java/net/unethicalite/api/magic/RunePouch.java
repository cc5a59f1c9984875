// Stand-in for the game client's API (Unethicalite): the rune pouch, its quantities read from the scene's varbits.
package net.unethicalite.api.magic;

import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

public class RunePouch
{
	private static final int[] POUCH_IDS = {12791, 27281};

	public static boolean hasPouch()
	{
		return Inventory.contains(POUCH_IDS);
	}

	public enum RuneSlot
	{
		FIRST(1624), SECOND(1625), THIRD(1626), FOURTH(14286);

		private final int quantityVarbit;

		RuneSlot(int quantityVarbit)
		{
			this.quantityVarbit = quantityVarbit;
		}

		public int getQuantity()
		{
			return Vars.getBit(quantityVarbit);
		}
	}
}

// Stand-in for the game client's API (Unethicalite): the dialog box, as the scene file has it.
// Choosing an option and entering an amount are recorded, not simulated.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Dialog
{
	public static boolean canContinue()
	{
		return Static.getClient().dialogContinue;
	}

	public static boolean isViewingOptions()
	{
		return Static.getClient().dialogOptions;
	}

	public static void chooseOption(int index)
	{
		Static.getClient().record("choose dialog option " + index);
	}

	public static boolean isEnterInputOpen()
	{
		return Static.getClient().dialogEnterInput;
	}

	public static void enterAmount(int amount)
	{
		Static.getClient().record("enter amount " + amount);
	}
}

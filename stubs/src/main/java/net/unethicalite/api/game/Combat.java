// Stand-in for the game client's API (Unethicalite): the local player's health, poison and special attack.
// Toggling the special attack is recorded, not simulated.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Combat
{
	private static final int POISON_VARP = 102;
	private static final int VENOM_VALUE = 1000000;

	public static int getMissingHealth()
	{
		return Skills.getLevel(Skill.HITPOINTS) - Skills.getBoostedLevel(Skill.HITPOINTS);
	}

	public static boolean isPoisoned()
	{
		int value = Vars.getVarp(POISON_VARP);
		return value > 0 && value < VENOM_VALUE;
	}

	public static boolean isVenomed()
	{
		return Vars.getVarp(POISON_VARP) >= VENOM_VALUE;
	}

	public static int getSpecEnergy()
	{
		return Static.getClient().specEnergy;
	}

	public static boolean isSpecEnabled()
	{
		return Static.getClient().specEnabled;
	}

	public static void toggleSpec()
	{
		Static.getClient().record("toggle special attack");
	}
}

// Stand-in for the game client's API (Unethicalite): potions that boost a skill, with the boost each gives.
package net.unethicalite.api.game;

import net.runelite.api.Skill;

/**
 * This stub lists only four potions, whereas Unethicalite's enum covers many more.
 */
public enum BoostingPotion
{
	RANGING_POTION("Ranging potion", 4, 10, Skill.RANGED),
	DIVINE_RANGING_POTION("Divine ranging potion", 4, 10, Skill.RANGED),
	SUPER_COMBAT_POTION("Super combat potion", 5, 15, Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE),
	MAGIC_POTION("Magic potion", 4, 0, Skill.MAGIC);

	private final String name;
	private final int flat;
	private final int percent;
	private final Skill[] skills;

	BoostingPotion(String name, int flat, int percent, Skill... skills)
	{
		this.name = name;
		this.flat = flat;
		this.percent = percent;
		this.skills = skills;
	}

	public String getName()
	{
		return name;
	}

	public Skill[] getSkills()
	{
		return skills;
	}

	public int getBoostAmount(Skill skill)
	{
		return flat + Skills.getLevel(skill) * percent / 100;
	}
}

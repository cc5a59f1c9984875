// Stand-in for the game client's API (Unethicalite): the standard spells the plug-in casts, with their magic level
// and the packed id (group << 16 | child) of their widget in the spellbook.
package net.unethicalite.api.magic;

import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;

public class SpellBook
{
	private static final int SPELLBOOK_GROUP = 218;

	public enum Standard implements Spell
	{
		CRUMBLE_UNDEAD(39, 29),
		TELEPORT_TO_HOUSE(40, 31),
		HIGH_LEVEL_ALCHEMY(55, 44);

		private final int level;
		private final int child;

		Standard(int level, int child)
		{
			this.level = level;
			this.child = child;
		}

		@Override
		public int getWidget()
		{
			return SPELLBOOK_GROUP << 16 | child;
		}

		@Override
		public boolean canCast()
		{
			// Only the boosted Magic level is checked here, unlike Unethicalite, which also needs
			// the spell's runes.
			return Skills.getBoostedLevel(Skill.MAGIC) >= level;
		}
	}
}

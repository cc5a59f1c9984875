// Stand-in for the game client's API (RuneLite): the skills the plug-in reads.
package net.runelite.api;

public enum Skill
{
	ATTACK, DEFENCE, STRENGTH, HITPOINTS, RANGED, PRAYER, MAGIC
}

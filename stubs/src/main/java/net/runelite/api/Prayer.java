// Stand-in for the game client's API (RuneLite): the prayers the plug-in flicks.
package net.runelite.api;

public enum Prayer
{
	STEEL_SKIN, ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES, PROTECT_FROM_MAGIC, EAGLE_EYE, CHIVALRY, PIETY, RIGOUR
}

// Stand-in for the game client's API (Unethicalite): a spell the player can cast.
package net.unethicalite.api.magic;

public interface Spell
{
	int getWidget();

	boolean canCast();
}

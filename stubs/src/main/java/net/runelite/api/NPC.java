// Stand-in for the game client's API (RuneLite): an NPC of the scene file.
package net.runelite.api;

public class NPC extends Actor
{
	public int id;

	public int getId()
	{
		return id;
	}
}

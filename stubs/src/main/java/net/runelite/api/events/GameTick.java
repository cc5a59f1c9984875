// Stand-in for the game client's API (RuneLite): posted by the host on every game tick.
package net.runelite.api.events;

public class GameTick
{
}

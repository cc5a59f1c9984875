// Stand-in for the game client's API (RuneLite): the local player of the scene file.
package net.runelite.api;

public class Player extends Actor
{
}

// Stand-in for the game client's API (RuneLite): the marker of a plug-in's config interface.
package net.runelite.client.config;

public interface Config
{
}

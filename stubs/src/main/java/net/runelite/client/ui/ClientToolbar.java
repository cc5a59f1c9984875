// Stand-in for the game client's side toolbar (RuneLite): the plug-in injects it and adds nothing to it.
package net.runelite.client.ui;

public class ClientToolbar
{
}

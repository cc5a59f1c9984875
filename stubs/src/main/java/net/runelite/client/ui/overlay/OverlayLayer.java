// Stand-in for the game client's API (RuneLite): where an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayLayer
{
	ABOVE_SCENE, ABOVE_WIDGETS
}

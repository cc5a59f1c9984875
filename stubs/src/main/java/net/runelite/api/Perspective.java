// Stand-in for the game client's renderer (RuneLite's Perspective): the host draws the scene from straight above,
// the local player's tile in the middle of the 765x503 canvas, each tile a square of 16 pixels. A tile whose square
// lies wholly off the canvas can't be seen by the camera and has no polygon (null).
package net.runelite.api;

import java.awt.Polygon;
import net.runelite.api.coords.LocalPoint;

public class Perspective
{
	public static final int CANVAS_WIDTH = 765;
	public static final int CANVAS_HEIGHT = 503;
	public static final int TILE_PIXELS = 16;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint tile)
	{
		LocalPoint player = client.getLocalPlayer().getLocalLocation();
		if (tile == null || player == null)
		{
			return null;
		}
		int x = CANVAS_WIDTH / 2 + (tile.getX() - player.getX()) / LocalPoint.TILE * TILE_PIXELS - TILE_PIXELS / 2;
		int y = CANVAS_HEIGHT / 2 - (tile.getY() - player.getY()) / LocalPoint.TILE * TILE_PIXELS - TILE_PIXELS / 2;
		if (x + TILE_PIXELS <= 0 || y + TILE_PIXELS <= 0 || x >= CANVAS_WIDTH || y >= CANVAS_HEIGHT)
		{
			return null;
		}
		return new Polygon(new int[] {x, x + TILE_PIXELS, x + TILE_PIXELS, x}, new int[] {y, y, y + TILE_PIXELS, y + TILE_PIXELS}, 4);
	}
}

// Stand-in for the game client's API (RuneLite): draws a polygon outline with a translucent fill.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Stroke;

public class OverlayUtil
{
	public static void renderPolygon(Graphics2D graphics, Polygon poly, Color color)
	{
		renderPolygon(graphics, poly, color, new Color(0, 0, 0, 50), new BasicStroke(2));
	}

	public static void renderPolygon(Graphics2D graphics, Polygon poly, Color color, Color fillColor, Stroke stroke)
	{
		graphics.setColor(color);
		graphics.setStroke(stroke);
		graphics.draw(poly);
		// Caps alpha at 50, unlike RuneLite.
		graphics.setColor(new Color(fillColor.getRed(), fillColor.getGreen(), fillColor.getBlue(), Math.min(fillColor.getAlpha(), 50)));
		graphics.fill(poly);
	}
}

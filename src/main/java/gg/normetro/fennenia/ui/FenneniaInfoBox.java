/*
 * Draws a translucent black panel in the top-left corner listing the plugin's name, kills, loot
 * value, tally and two state flags. It calls the plugin's getters at every render, so the figures
 * stay current without any state of its own.
 */
package gg.normetro.fennenia.ui;

import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;

import javax.inject.Inject;

import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;

public class FenneniaInfoBox extends Overlay
{
    private static final int WIDTH = 150;
    private static final int LINE_HEIGHT = 15;

    private final SquireFenneniaPlugin plugin;

    @Inject
    public FenneniaInfoBox(SquireFenneniaPlugin plugin)
    {
        this.plugin = plugin;
        setPosition(OverlayPosition.TOP_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        List<String> lines = List.of(
            SquireFenneniaPlugin.class.getAnnotation(PluginDescriptor.class).name(),
            "Kills: " + plugin.getKills(),
            "Loot value: " + plugin.getLootValue(),
            "Tally: " + plugin.getTally(),
            "Banking: " + plugin.isActive(),
            "Stopped: " + plugin.isStopped());
        // Each line takes LINE_HEIGHT pixels, plus 5 pixels of bottom margin: six lines give 15 *
        // 6 + 5 = 95 pixels.
        int height = LINE_HEIGHT * lines.size() + 5;
        graphics.setColor(new Color(0, 0, 0, 150));
        graphics.fillRect(0, 0, WIDTH, height);
        graphics.setColor(Color.WHITE);
        for (int i = 0; i < lines.size(); i++)
        {
            // drawString places text by its baseline, so line i sits at y = 15 * (i + 1) (15, 30,
            // and so on), which keeps the first line inside the box.
            graphics.drawString(lines.get(i), 5, LINE_HEIGHT * (i + 1));
        }
        return new Dimension(WIDTH, height);
    }
}

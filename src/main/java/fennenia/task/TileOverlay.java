package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Set;

import lombok.Setter;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class TileOverlay extends Overlay {

    private final SquireFenneniaPlugin plugin;

    @Inject
    SquireFenneniaConfig config;

    @Setter
    private Set<WorldPoint> highlightTiles;
    private Set<WorldPoint> dangerTiles;

    @Override
    public Dimension render(Graphics2D graphics) {
        if (plugin.debugOverlaysDisabled())
            return null;
        if (!Static.getClient().isInInstancedRegion()) {
            return null;
        }

        renderTiles(highlightTiles == null ? Set.of() : highlightTiles, graphics, Color.GREEN);
        renderTiles(dangerTiles == null ? Set.of() : dangerTiles, graphics, Color.RED);
        renderDestination(graphics, Color.CYAN);

        return null;
    }

    @Inject
    public TileOverlay(final SquireFenneniaConfig config, final SquireFenneniaPlugin plugin) {
        this.config = config;
        this.plugin = plugin;
        setLayer(OverlayLayer.ABOVE_SCENE);
        setPosition(OverlayPosition.DYNAMIC);
    }

    public void renderDestination(Graphics2D graphics, Color color) {
        LocalPoint dst = Static.getClient().getLocalDestinationLocation();
        if (dst != null) {
            Polygon poly = Perspective.getCanvasTilePoly(Static.getClient(), dst);
            if (poly != null) {
                OverlayUtil.renderPolygon(graphics, poly, color, color, new BasicStroke(1));
            }
        }
    }

    public void renderTiles(Set<WorldPoint> tiles, java.awt.Graphics2D graphics, java.awt.Color color) {
        for (WorldPoint tile : tiles) {
            LocalPoint localPoint = LocalPoint.fromWorld(Static.getClient(), tile);
            if (localPoint == null) {
                continue;
            }

            Polygon poly = Perspective.getCanvasTilePoly(Static.getClient(), localPoint);
            if (poly == null) {
                continue;
            }

            OverlayUtil.renderPolygon(graphics, poly, color);
        }
    }

    public void setDangerTiles(Set<WorldPoint> dangerTiles) {
        this.dangerTiles = dangerTiles;
    }
}

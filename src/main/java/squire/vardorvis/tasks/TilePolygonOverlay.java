/*
 * Draws a cyan outline over each world tile the plugin supplies, on every render pass. The overlay
 * sits above the scene with a dynamic position, so it draws in game-canvas coordinates rather than
 * in a fixed box.
 */
package squire.vardorvis.tasks;

import com.google.inject.Inject;

import gg.normetro.vardorvis.SquireVardorvis;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.List;

import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;
import net.unethicalite.client.Static;

public class TilePolygonOverlay extends Overlay {
    private final SquireVardorvis plugin;

    @Inject
    public TilePolygonOverlay(SquireVardorvis plugin) {
        this.plugin = plugin;
        setLayer(OverlayLayer.ABOVE_SCENE);
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        renderPolygons(plugin.getWorldPoints(), graphics, Color.CYAN);
        // Returning null reports no fixed size, as a dynamic overlay needs none.
        return null;
    }

    /**
     * Converts each world point to a scene-local point and then to a canvas polygon before
     * outlining it. The list must not be null, and an empty list draws nothing.
     */
    public void renderPolygons(
            List<WorldPoint> tiles,
            Graphics2D graphics, Color color) {
        for (WorldPoint point : tiles) {
            LocalPoint localPoint = LocalPoint.fromWorld(Static.getClient(), point);
            // tiles outside the loaded scene are skipped
            if (localPoint == null) {
                continue;
            }

            Polygon polygon = Perspective.getCanvasTilePoly(Static.getClient(), localPoint);
            // tiles off-screen or behind the camera have no polygon
            if (polygon == null) {
                continue;
            }

            OverlayUtil.renderPolygon(graphics, polygon, color);
        }
    }

}

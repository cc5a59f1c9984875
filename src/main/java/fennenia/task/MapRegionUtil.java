/*
 * Answers region questions about the local player: the closest instance copy of a region point on
 * the player's plane, the current region id, and whether a region id is loaded. Booleans come from
 * a two-entry flags table, holding 0 and 1, set in the static block.
 */
package fennenia.task;

import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class MapRegionUtil {
    @Inject
    private Client client;

    static {
        initFlags();
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    public WorldPoint findNearestPoint(RegionPoint regionPoint) {
        Client client = Static.getClient();
        // toLocalInstance can yield several copies. Points on another plane are dropped and the
        // one nearest the local player is returned, or null if none remain.
        return WorldPoint.toLocalInstance(client, regionPoint.toWorld()).stream().filter(worldPoint -> (isEqual(worldPoint.getPlane(), client.getPlane()) ? flags[1] : flags[0]) != 0).min(Comparator.comparingInt(worldPoint -> worldPoint.distanceTo(Players.getLocal()))).orElse(null);
    }

    public boolean isInCurrentRegion(int n) {
        return (isEqual(this.getCurrentRegionId(), n) ? flags[1] : flags[0]) != 0;
    }

    public boolean containsMapRegion(int n) {
        int[] nArray = client.getMapRegions();
        int n2 = nArray.length;
        for (int i = flags[0]; MapRegionUtil.isLessThan(i, n2); ++i) {
            if (MapRegionUtil.isEqual(nArray[i], n)) return flags[1] != 0;
        }
        return flags[0] != 0;
    }

    private static void initFlags() {
        flags = new int[2];
        MapRegionUtil.flags[0] = (0x84 ^ 0x9e) & ~(0xbd ^ 0xa7);
        MapRegionUtil.flags[1] = " ".length();
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    public int getCurrentRegionId() {
        WorldPoint worldPoint = this.client.getLocalPlayer().getWorldLocation();
        LocalPoint localPoint = this.client.getLocalPlayer().getLocalLocation();
        // Inside an instance the local location is mapped back through fromLocalInstance, so the
        // id is the template region's rather than the instance's.
        if (this.client.isInInstancedRegion()) return WorldPoint.fromLocalInstance(this.client, localPoint).getRegionID();
        return worldPoint.getRegionID();
    }

    private static int[] flags;
}

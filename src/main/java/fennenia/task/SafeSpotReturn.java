package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Walking to original safe spot", priority = 25, blocking = true)
public class SafeSpotReturn extends CombatTask {
    private final static int targetNpcId;
    private static int[] walkConstants;

    static {
        initWalkConstants();
        targetNpcId = walkConstants[2];
    }

    private static void initWalkConstants() {
        walkConstants = new int[4];
        walkConstants[0] = " ".length();
        walkConstants[1] = (42 + 66 - 21 + 54 ^ 71 + 151 - 138 + 110) & (0xf ^ 0x13 ^ (0x3a ^ 0x69) ^ -" ".length());
        walkConstants[2] = ~0x4005 & 0x5f7f;
        walkConstants[3] = -(0x8b ^ 0x8d);
    }

    @Inject
    protected SafeSpotReturn(Client client, TaskContext taskContext, SquireFenneniaConfig config) {
        super(client, taskContext, config);
    }

    @Override
    public boolean execute() {
        NPC nearest = NPCs.getNearest(targetNpcId);
        if (isNull(nearest)) {
            return walkConstants[1] != 0;
        }

        WorldPoint safeSpot = nearest.getWorldArea().getCenter().dy(walkConstants[3]);
        if (Players.getLocal().getWorldLocation().equals(safeSpot)) {
            return walkConstants[1] != 0;
        }

        Movement.setDestination(safeSpot);
        return walkConstants[0] != 0;
    }

    private static boolean isNull(Object x) { return x == null; }
}

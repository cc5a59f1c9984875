/*
 * Holds the state the fight tasks share: the fleeing flag, a marked tick that blocks the special
 * attack for that tick, and lookups of the nearest boss by its awake or asleep id. As a singleton,
 * every task injected with it reads and writes the same flag and tick.
 */
package fennenia.task;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;

@Singleton
public class TaskContext
{
    private static final int AWAKE_ID = 8058;
    private static final int ASLEEP_ID = 8059;
    private static final int MAX_HEALTH = 750;

    private final Client client;

    @Inject
    private MapRegionUtil regionChecker;

    // the tick on which the player last ate or cured
    private int markedTick = -1;

    @Getter
    @Setter
    private boolean fleeing;

    @Inject
    public TaskContext(Client client)
    {
        this.client = client;
    }

    /**
     * Called by SetupTask when a sleeping boss is found, so each kill starts with no flee request
     * and no marked tick.
     */
    public void reset()
    {
        markedTick = -1;
        fleeing = false;
    }

    // the instanced map holding the fight region
    public boolean isInFightInstance()
    {
        return client.isInInstancedRegion() && regionChecker.containsMapRegion(BaseFightTask.FIGHT_REGION);
    }

    public NPC getTarget(boolean awake)
    {
        return NPCs.getNearest(awake ? AWAKE_ID : ASLEEP_ID);
    }

    public WorldPoint getLocation(boolean awake)
    {
        NPC target = getTarget(awake);
        return target == null ? null : target.getWorldLocation();
    }

    public boolean isInCombat()
    {
        NPC target = getTarget(true);
        return target != null && !target.isDead();
    }

    public boolean canLoot()
    {
        NPC target = getTarget(true);
        return target == null || target.isDead();
    }

    public void markTick(int tick)
    {
        markedTick = tick;
    }

    // no special attack on the tick the player ate or cured
    public boolean isSpecBlocked()
    {
        return markedTick == client.getTickCount();
    }

    public int getTargetHealth()
    {
        NPC target = getTarget(true);
        // A scale of zero or less means there is no health bar to read, and it also guards the
        // division below.
        if (target == null || target.getHealthScale() <= 0)
        {
            return 0;
        }
        // Divides in double so the fraction is not truncated to zero, then scales it to
        // MAX_HEALTH: a ratio of 20 on a scale of 30 gives 20 / 30 * 750 = 500.
        return (int) ((double) target.getHealthRatio() / target.getHealthScale() * MAX_HEALTH);
    }
}

package gg.normetro.fennenia.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import fennenia.task.MapRegionUtil;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Switching prayers off", priority = 150)
public class PrayerSwitchTask extends Task
{
    private static final int FIGHT_REGION = 9023;

    private final Client client;
    private final MapRegionUtil regionChecker;

    @Inject
    protected PrayerSwitchTask(Client client, MapRegionUtil regionChecker)
    {
        this.client = client;
        this.regionChecker = regionChecker;
    }

    @Override
    public boolean run()
    {
        boolean inFight = client.isInInstancedRegion() && regionChecker.containsMapRegion(FIGHT_REGION);
        if (inFight || !Prayers.anyActive())
        {
            return false;
        }
        Prayers.disableAll();
        return true;
    }
}

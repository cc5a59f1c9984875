package gg.normetro.fennenia.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.Arrays;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Switching prayers off", priority = 150)
public class PrayerSwitchTask extends Task
{
    private static final int FIGHT_REGION = 9023;

    private final Client client;

    @Inject
    protected PrayerSwitchTask(Client client)
    {
        this.client = client;
    }

    @Override
    public boolean run()
    {
        boolean inFight = client.isInInstancedRegion()
            && Arrays.stream(client.getMapRegions()).anyMatch(region -> region == FIGHT_REGION);
        if (inFight || !Prayers.anyActive())
        {
            return false;
        }
        Prayers.disableAll();
        return true;
    }
}

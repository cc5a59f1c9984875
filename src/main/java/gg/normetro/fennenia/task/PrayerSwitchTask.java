/*
 * Turns every active prayer off when the player is outside the fight instance. It extends Task
 * directly, because CombatTask would only let it run inside the instance, which is the one place
 * it must not act.
 */
package gg.normetro.fennenia.task;

import fennenia.task.TaskContext;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Switching prayers off", priority = 150)
public class PrayerSwitchTask extends Task
{
    private final TaskContext context;

    @Inject
    protected PrayerSwitchTask(TaskContext context)
    {
        this.context = context;
    }

    @Override
    public boolean run()
    {
        if (context.isInFightInstance() || !Prayers.anyActive())
        {
            return false;
        }
        Prayers.disableAll();
        return true;
    }
}

package fennenia.task;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Teleporting to Relleka", priority = 5)
public class TeleportRellekaTask extends BankingTask
{


    @Inject
    protected TeleportRellekaTask (SquireFenneniaPlugin plugin, SquireFenneniaConfig config, Client client)
    {
        super(plugin, config, client);
    }


    public static final int TIMEOUT_TICKS = 13130;

    @Override
    public int getDelay() {
        return TIMEOUT_TICKS;
    }

    @Override
    public boolean isDone(){
        if (getBankLoadout().needsToBank())
        {
            return false;
        }

        if (Bank.isOpen())
        {
            return false;
        }
        if (Dialog.isEnterInputOpen()){
            Dialog.enterAmount(0);
        }
        return true;
    }

}

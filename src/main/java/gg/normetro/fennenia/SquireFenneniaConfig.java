/*
 * Declares the plugin's settings, where each default body gives the value used until the user
 * picks another and position sets the order in the settings panel. The selected bank loadout is
 * read by CombatTask to decide whether the trip can continue and by EquipTask for its equipment
 * ids.
 */
package gg.normetro.fennenia;

import fennenia.task.Setting;

import java.util.List;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadoutSelection;

@ConfigGroup("squirefennenia")
public interface SquireFenneniaConfig extends Config
{
    @ConfigItem(keyName = "bankLoadout", name = "Bank loadout", description = "The saved loadout to fight with", position = 0)
    default BankLoadoutSelection bankLoadout()
    {
        return new BankLoadoutSelection("");
    }

    @ConfigItem(keyName = "bankLocation", name = "Bank location", description = "Where to bank between trips", position = 1)
    default BankLocation bankLocation()
    {
        return BankLocation.FEROX_ENCLAVE;
    }

    @ConfigItem(keyName = "alch", name = "Alch", description = "Cast high level alchemy on junk drops during the fight", position = 2)
    default boolean alch()
    {
        return false;
    }

    @ConfigItem(keyName = "lootSettings", name = "Loot", description = "The items to loot", position = 3)
    default List<Setting> lootSettings()
    {
        return Setting.options;
    }

    @ConfigItem(keyName = "lootHides", name = "Loot hides", description = "Pick up dragonhides", position = 4)
    default boolean lootHides()
    {
        // Off by default; the loot test picks up a hide only when this is switched on, even when
        // the hide is priced above the other drop.
        return false;
    }

    @ConfigItem(keyName = "debug", name = "Debug overlays", description = "Draw the tile overlay", position = 5)
    default boolean debug()
    {
        // Gates the tile overlay; PluginTest finds it drawn only when this is on and the player is
        // inside the fight instance.
        return false;
    }
}

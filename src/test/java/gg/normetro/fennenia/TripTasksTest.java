/*
 * Checks the trip tasks one by one through Host, which starts the plug-in on a world written as a
 * relaxed JSON fragment (bare keys, single quotes), advances game ticks and exposes the actions
 * the stub client recorded. Worlds are built by joining the fragments below: a shark makes the
 * player stocked, and HURT lowers hitpoints. Texts that a task owns are taken with Host.hidden
 * from that task class by field name and index, so a check follows the task's wording. Some tests
 * call run on a task directly to see its result and side effects outside a tick.
 */
package gg.normetro.fennenia;

import static gg.normetro.fennenia.Host.SHARK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fennenia.task.BoatBoardingTask;
import fennenia.task.EnterPortalTask;
import fennenia.task.EnteringFightTask;
import fennenia.task.OpenBankTask;
import fennenia.task.Setting;
import fennenia.task.TraverseToRellekkaTask;

import gg.normetro.client.plugins.fw.Task;

import net.runelite.client.config.ConfigManager;

import org.junit.jupiter.api.Test;

class TripTasksTest
{
    /**
     * Region 12344 is among the default bank location's region ids, as the config test checks, so
     * this world puts the player at the bank.
     */
    private static final String BANK = "mapRegions:[12344],localPlayer:{name:'Me',location:{x:3130,y:3631,plane:0}}";
    private static final String RELLEKKA = "mapRegions:[10553],localPlayer:{name:'Me',location:{x:2640,y:3680,plane:0}}";
    /**
     * Boosted hitpoints of 80 under a real 99 make the player hurt; without a boosted entry the
     * stub client reports the real level, so the player counts as healthy.
     */
    private static final String HURT = "levels:{HITPOINTS:99},boostedLevels:{HITPOINTS:80}";
    /**
     * One tile east of the player in BANK.
     */
    private static final String PORTAL = "{id:26645,name:'Portal',location:{x:3131,y:3631,plane:0}}";

    private static void assertDid(Host host, String action)
    {
        // The message lists every recorded action, so a failure shows what the tasks did instead.
        assertTrue(host.actions().contains(action), () -> action + " not in " + host.actions());
    }

    private static Host idle(String config, String world) throws ReflectiveOperationException
    {
        Host host = Host.start(config, world);
        // Turns the plug-in's active flag off; the tests read this flag as banking, as the
        // walkToBank test shows, where the same world walks to the enclave only while the flag
        // stays on.
        host.plugin.setActive(false);
        return host;
    }

    @Test
    void enteringFightWalksToTheEntryOnceTheBoatReachesTheIsland() throws Exception
    {
        String island = "mapRegions:[9023],localPlayer:{name:'Me',location:{x:2277,y:4040,plane:0}}";
        // the plug-in starts banking: on the island that is not the entry's business
        assertFalse(Host.start("", island).ticks(1).actions().contains("walk to (2272, 4049, 0)"));

        // stocked in Rellekka the trip ends the banking, the boat is boarded, and on tick 3 the player is on the island
        String stocked = RELLEKKA + ",inventory:[" + SHARK + "]";
        // ticks returns the same Host, so trip is checked after two ticks here and after a third
        // below, once the island world is in place.
        Host trip = Host.start("", stocked, "{tick:3,world:{" + island + "}}").ticks(2);
        assertDid(trip, "walk to (2640, 3694, 0)");
        assertFalse(trip.actions().contains("walk to (2272, 4049, 0)"));
        assertDid(trip.ticks(1), "walk to (2272, 4049, 0)");

        String action = Host.hidden(EnteringFightTask.class, "requiredAction", 0);
        // A roof on the island offering the task's required action makes the entry interact with
        // it rather than walk.
        String roof = "objects:[{id:1,name:'Roof',location:{x:2269,y:4059,plane:0},actions:['" + action + "']}]";
        Host host = Host.start("", stocked, "{tick:3,world:{" + island + "," + roof + "}}").ticks(3);
        assertDid(host, "interact TileObject Roof: " + Host.hidden(EnteringFightTask.class, "interactAction", 0));
    }

    @Test
    void boatBoardingTalksToTheHiddenNamedNpcOrWalksToTheDock() throws Exception
    {
        // Stocked in Rellekka with no NPC to talk to, boarding falls back to walking to the dock
        // tile.
        assertDid(idle("", RELLEKKA + ",inventory:[" + SHARK + "]").ticks(1), "walk to (2640, 3694, 0)");

        String name = Host.hidden(BoatBoardingTask.class, "strings", 0);
        // Host.hidden may give null, and the NPC is then written without a name; it stands one
        // tile from the player.
        String npc = "npcs:[{id:1,location:{x:2641,y:3681,plane:0}" + (name == null ? "" : ",name:'" + name + "'") + "}]";
        Host host = idle("", RELLEKKA + ",inventory:[" + SHARK + "]," + npc).ticks(1);
        assertDid(host, "interact NPC " + name + ": " + Host.hidden(BoatBoardingTask.class, "strings", 1));
    }

    @Test
    void claimDeathItemsAnswersTheDialogAfterADeath() throws Exception
    {
        // Marking the plug-in stopped before the tick gives the claim task its case; with dialog
        // options shown it picks option 2.
        Host host = Host.start("", Host.PLAYER + ",dialogOptions:true");
        host.plugin.setStopped(true);
        assertDid(host.ticks(1), "choose dialog option 2");

        Host done = Host.start("", Host.PLAYER + ",dialogContinue:true");
        done.plugin.setStopped(true);
        done.ticks(1);
        // A continue dialog on the next tick clears the stopped flag, ending the claim.
        assertFalse(done.plugin.isStopped());
    }

    @Test
    void traverseToRellekkaUsesTheFirstWayHomeItHas() throws Exception
    {
        // Reads all five ACTIONS entries; the checks below use index 0 for the boat, 1 for the
        // cape, 2 for Cape (t) and 3 for the house tab.
        String[] actions = new String[5];
        for (int i = 0; i < actions.length; i++)
        {
            actions[i] = Host.hidden(TraverseToRellekkaTask.class, "ACTIONS", i);
        }
        String region = "mapRegions:[13130]," + Host.PLAYER;
        // Each world holds a single way home, so the recorded action shows which one the task
        // picks; with none at all it walks instead.
        assertDid(Host.start("", region + ",inventory:[{id:13132,name:'Cape'}]").ticks(1), "interact Item Cape: " + actions[1]);
        Host jewelry = Host.start("", region + ",inventory:[{id:9790,name:'Cape (t)'}]").ticks(1);
        assertDid(jewelry, "interact Item Cape (t): " + actions[2]);
        assertDid(jewelry, "type 6");
        // The house tab world also sets the house location to the Rellekka portal.
        String house = region + ",houseLocation:RELLEKKA_POH_PORTAL,inventory:[{id:8013,name:'Tab'}]";
        assertDid(Host.start("", house).ticks(1), "interact Item Tab: " + actions[3]);
        assertDid(Host.start("", region).ticks(1), "walk to (2200, 3056, 0)");

        // In Rellekka, stocked and hurt, the same task interacts with the boat object using the
        // first ACTIONS entry.
        Host boat = Host.start("", RELLEKKA + ",inventory:[" + SHARK + "]," + HURT + ",objects:[{id:26645,name:'Boat',location:{x:2641,y:3680,plane:0}}]");
        boat.ticks(1);
        assertDid(boat, "interact TileObject Boat: " + actions[0]);
    }

    @Test
    void bankLoadoutWithdrawsWhatTheTripNeedsOrClosesTheBank() throws Exception
    {
        // With the bank open in the bank region and an empty inventory, the loadout is withdrawn,
        // here under the name trip with 5 retries.
        assertDid(Host.start("", BANK + ",bankOpen:true").ticks(1), "withdraw loadout trip (5 retries)");
        // stocked, still banking and hurt away from the bank region, with a bank open
        assertDid(Host.start("", Host.PLAYER + ",bankOpen:true,inventory:[" + SHARK + "]," + HURT).ticks(1), "close bank");
        // Without an open bank, neither withdrawing nor closing may happen.
        assertTrue(Host.start("", BANK).ticks(1).actions().stream().noneMatch(a -> a.startsWith("withdraw") || a.startsWith("close")));
    }

    private static Task openBank(Host host)
    {
        // Finds the OpenBankTask instance the plug-in registered; throws if there is none.
        return host.plugin.getTasks().stream().filter(t -> t instanceof OpenBankTask).findFirst().orElseThrow();
    }

    @Test
    void openBankOpensTheBoothWhileTheLoadoutNeedsIt() throws Exception
    {
        String booth = BANK + ",objects:[{id:10355,name:'Bank booth',location:{x:3131,y:3631,plane:0},actions:['Bank']}]";
        assertDid(Host.start("", booth).ticks(1), "interact TileObject Bank booth: Bank");
        Host open = Host.start("", booth + ",bankOpen:true");
        // run is called directly, outside a tick: with the bank already open it reports no action
        // and records no booth click.
        assertFalse(openBank(open).run());
        assertFalse(open.actions().contains("interact TileObject Bank booth: Bank"));
    }

    @Test
    void bankingIsActiveInTheBankRegionWhileTheLoadoutNeedsIt() throws Exception
    {
        Host needs = idle("", BANK);
        // run reports false yet switches the active flag back on, because the empty inventory
        // still needs the loadout.
        assertFalse(openBank(needs).run());
        assertTrue(needs.plugin.isActive());
        Host stocked = Host.start("", BANK + ",inventory:[" + SHARK + "]");
        // Once stocked in the bank region, run turns the flag off; its result is not checked here.
        openBank(stocked).run();
        assertFalse(stocked.plugin.isActive());
        // outside the bank region the flag stays as it was
        assertFalse(idle("", RELLEKKA.replace("10553", "9000")).ticks(1).plugin.isActive());
    }

    @Test
    void teleportRellekaClosesTheAmountInputOnceStocked() throws Exception
    {
        // Stocked and hurt, the open amount input is closed by entering 0; unstocked, nothing is
        // entered.
        assertDid(Host.start("", Host.PLAYER + ",dialogEnterInput:true,inventory:[" + SHARK + "]," + HURT).ticks(1), "enter amount 0");
        assertFalse(Host.start("", Host.PLAYER + ",dialogEnterInput:true," + HURT).ticks(1).actions().contains("enter amount 0"));
    }

    @Test
    void enterPortalLeavesTheBankOnceStockedAndHurt() throws Exception
    {
        String enter = "interact TileObject Portal: " + Host.hidden(EnterPortalTask.class, "PORTAL_ACTION", 0);
        String stocked = BANK + ",inventory:[" + SHARK + "],objects:[" + PORTAL + "]";
        // The portal is entered only when stocked and hurt; stocked and healthy, the active flag
        // also stays off, and unstocked the player stays put.
        assertDid(idle("", stocked + "," + HURT).ticks(1), enter);
        Host healthy = idle("", stocked + ",levels:{HITPOINTS:99}").ticks(1);
        assertFalse(healthy.actions().contains(enter));
        assertFalse(healthy.plugin.isActive());
        assertFalse(idle("", BANK + ",objects:[" + PORTAL + "]," + HURT).ticks(1).actions().contains(enter));
    }

    @Test
    void walkToBankWalksToTheEnclaveWhileBanking() throws Exception
    {
        // Outside the bank region with the flag on, the task walks to (3139, 3632, 0); idle, or
        // already in BANK, it does not.
        assertDid(Host.start("", Host.PLAYER).ticks(1), "walk to (3139, 3632, 0)");
        assertFalse(idle("", Host.PLAYER).ticks(1).actions().contains("walk to (3139, 3632, 0)"));
        assertFalse(Host.start("", BANK).ticks(1).actions().contains("walk to (3139, 3632, 0)"));
    }

    @Test
    void handleHouseDrinksFromThePoolThenOpensTheJewelleryBox() throws Exception
    {
        // Inside the house the player is at 50 of 99 hitpoints and unstocked.
        String house = Host.PLAYER + ",insideHouse:true,levels:{HITPOINTS:99},boostedLevels:{HITPOINTS:50}";
        String pool = "{id:29241,name:'Ornate pool',location:{x:2271,y:4062,plane:0}}";
        String box = "{id:29156,name:'Ornate jewellery box',location:{x:2272,y:4062,plane:0}}";
        assertDid(Host.start("", house + ",objects:[" + pool + "," + box + "]").ticks(1), "drink from Ornate pool");
        // Without a pool, and with widget group 590 shown, the task types 3.
        String dialog = ",widgets:[{group:590,child:0}]";
        assertDid(Host.start("", house + ",objects:[" + box + "]" + dialog).ticks(1), "type '3'");
        // stocked for the trip: the house is not its business
        assertFalse(Host.start("", house + ",inventory:[" + SHARK + "],objects:[" + pool + "]").ticks(1).actions().contains("drink from Ornate pool"));
    }

    @Test
    void configDefaultsAsTheTasksReadThem() throws Exception
    {
        // ConfigManager builds the config with its declared defaults, which are what the tasks
        // read when nothing is set.
        SquireFenneniaConfig config = new ConfigManager().getConfig(SquireFenneniaConfig.class);
        assertFalse(config.alch());
        assertFalse(config.lootHides());
        assertFalse(config.debug());
        // Loot settings default to every Setting option.
        assertEquals(Setting.options, config.lootSettings());
        assertTrue(config.bankLocation().getRegionIds().contains(12344));
        // The config that Host.fight gives has a bank loadout set.
        assertNotNull(Host.fight("").get(SquireFenneniaConfig.class).bankLoadout());
    }
}

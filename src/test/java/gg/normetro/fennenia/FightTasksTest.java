/*
 * Drives the fight tasks through Host, which starts the plugin on a scene written as lenient JSON
 * and runs game ticks, then checks the action strings the client records. Most scenes are built
 * from Host's FIGHT, AWAKE, ASLEEP and SHARK strings, with one field changed, such as a level, a
 * varbit, a health ratio or a tile. Pairs of cases on either side of a boundary pin down where a
 * task starts or stops acting. Some expected strings are read through Host.hidden from a class's
 * own static field, so the tests match them without writing them out.
 */
package gg.normetro.fennenia;

import static gg.normetro.fennenia.Host.ASLEEP;
import static gg.normetro.fennenia.Host.AWAKE;
import static gg.normetro.fennenia.Host.SHARK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fennenia.task.BoltSwapper;
import fennenia.task.LootTask;
import fennenia.task.PokeTask;
import fennenia.task.TaskContext;
import fennenia.task.TickEat;
import fennenia.task.Venom;

import net.runelite.api.events.VarbitChanged;

import org.junit.jupiter.api.Test;

class FightTasksTest
{
    /**
     * The spec weapon that later tests place in the inventory.
     */
    private static final String BGS = "{id:11804,name:'Bandos godsword'}";
    /**
     * Placed at x 2271, one tile east of where PLAYER stands (2270, 4062).
     */
    private static final String HIDE = "{id:1751,name:'Blue dragonhide',quantity:1,location:{x:2271,y:4062,plane:0}}";

    /**
     * Passes the message as a supplier, so the action list is only formatted when the assertion
     * fails.
     */
    private static void assertDid(Host host, String action)
    {
        assertTrue(host.actions().contains(action), () -> action + " not in " + host.actions());
    }

    private static void assertDidNot(Host host, String action)
    {
        assertFalse(host.actions().contains(action), () -> action + " in " + host.actions());
    }

    private static String copies(int n, String item)
    {
        // Fills inventory arrays: 26 sharks plus the godsword and a hide make the 28 items checked
        // later.
        return String.join(",", java.util.Collections.nCopies(n, item));
    }

    @Test
    void fleeTeleportsHomeOrBreaksATabAndClearsTheFlag() throws Exception
    {
        // At Magic 94 the spell can be cast and is used; the second host, at Magic 30, has to fall
        // back to the tab.
        Host host = Host.fight("levels:{MAGIC:94}");
        // Raised by hand, because FleeTask acts only when this flag is set.
        host.get(TaskContext.class).setFleeing(true);
        host.ticks(1);
        assertDid(host, "cast TELEPORT_TO_HOUSE");
        // FleeTask clears the flag once it has acted.
        assertFalse(host.get(TaskContext.class).isFleeing());

        // Item id 8013 matches FleeTask's HOUSE_TAB.
        Host low = Host.fight("levels:{MAGIC:30},inventory:[{id:8013,name:'Teleport to house'}]");
        low.get(TaskContext.class).setFleeing(true);
        low.ticks(1);
        assertDid(low, "interact Item Teleport to house: Break");
        // Shows that only the tab branch ran, and the spell was not tried as well.
        assertDidNot(low, "cast TELEPORT_TO_HOUSE");
    }

    @Test
    void prayerFlickerPicksProtectionAndTheWeaponsPrayer() throws Exception
    {
        String rangedWeapon = "equipment:{WEAPON:{id:21012,name:'Crossbow'}}";
        // With the crossbow equipped, varbit 5451 set and Prayer at 74, RIGOUR is expected; the
        // next case drops both and expects EAGLE_EYE with STEEL_SKIN.
        assertDid(Host.fight("npcs:[" + AWAKE + "]," + rangedWeapon + ",varbits:{'5451':1},levels:{PRAYER:74}").ticks(1), "flick prayers [PROTECT_FROM_MAGIC, RIGOUR]");
        assertDid(Host.fight("npcs:[" + AWAKE + "]," + rangedWeapon).ticks(1), "flick prayers [PROTECT_FROM_MAGIC, EAGLE_EYE, STEEL_SKIN]");
        // Varbit 3909 with Prayer 70 expects PIETY, and with 69 expects CHIVALRY, so these two
        // cases sit on either side of one level.
        assertDid(Host.fight("npcs:[" + AWAKE + "],varbits:{'3909':1},levels:{PRAYER:70}").ticks(1), "flick prayers [PROTECT_FROM_MAGIC, PIETY]");
        assertDid(Host.fight("npcs:[" + AWAKE + "],varbits:{'3909':1},levels:{PRAYER:69}").ticks(1), "flick prayers [PROTECT_FROM_MAGIC, CHIVALRY]");
        // With no weapon and no varbit the fallback is a three-prayer set; the next case has no
        // awake boss and expects all prayers off, even inside the instance.
        assertDid(Host.fight("npcs:[" + AWAKE + "]").ticks(1), "flick prayers [PROTECT_FROM_MAGIC, ULTIMATE_STRENGTH, INCREDIBLE_REFLEXES]");
        assertDid(Host.fight("activePrayers:[PIETY]").ticks(1), "disable all prayers");
    }

    @Test
    void tickEatLooksForFoodOnlyBesideTheHiddenNamedNpc() throws Exception
    {
        // the npc carries the name the program decodes, whatever it is; the food's action is hidden too
        String name = Host.hidden(TickEat.class, "strings", 0);
        // The NPC takes whatever name TickEat keeps in its strings field; the name is left out
        // when that field is null.
        String npc = "{id:1,location:{x:2271,y:4062,plane:0}" + (name == null ? "" : ",name:'" + name + "'") + "}";
        // The NPC one tile east of the player leads to a tick-eat attempt that is logged as
        // failed.
        Host beside = Host.fight("npcs:[" + AWAKE + "," + npc + "],inventory:[" + SHARK + "]").ticks(1);
        assertTrue(beside.actions().stream().anyMatch(a -> a.startsWith("log Tick eat failed")), beside.actions()::toString);

        // Moved to x 2273, three tiles east, the NPC leads to no tick-eat log of any kind.
        Host away = Host.fight("npcs:[" + AWAKE + "," + npc.replace("2271", "2273") + "],inventory:[" + SHARK + "]").ticks(1);
        assertFalse(away.actions().stream().anyMatch(a -> a.startsWith("log Tick eat")), away.actions()::toString);
    }

    @Test
    void drinkPotionDrinksAWornOffBoostAndBlocksTheSpec() throws Exception
    {
        String potion = "inventory:[{id:2444,name:'Ranging potion(4)'}],npcs:[" + AWAKE + "]";
        // With Ranged at 99 and no boost the potion is due; the drink marks the tick, so the spec
        // stays off on that same tick.
        Host host = Host.fight(potion + ",levels:{RANGED:99}").ticks(1);
        assertDid(host, "interact Item Ranging potion(4): Drink");
        assertTrue(host.get(TaskContext.class).isSpecBlocked());
        assertDidNot(host, "toggle special attack");

        // Boosted to 105, the potion is skipped and the special attack goes ahead.
        Host boosted = Host.fight(potion + ",levels:{RANGED:99},boostedLevels:{RANGED:105}").ticks(1);
        assertDidNot(boosted, "interact Item Ranging potion(4): Drink");
        assertDid(boosted, "toggle special attack");
    }

    @Test
    void equipSwapsBackToTheLoadoutsGearWithTheSpecOff() throws Exception
    {
        // Crossbow id 21012 is the one equipment id in Host's LOADOUT, so it is swapped in, but
        // not while the spec is enabled.
        String gear = "npcs:[" + AWAKE + "],inventory:[{id:21012,name:'Crossbow'}]";
        assertDid(Host.fight(gear).ticks(1), "swap gear to [21012]");
        assertDidNot(Host.fight(gear + ",specEnabled:true").ticks(1), "swap gear to [21012]");
    }

    @Test
    void prayerSwitchTurnsPrayersOffOutsideTheFight() throws Exception
    {
        // PLAYER alone has no instanced flag or fight region, so the player is outside the fight
        // and prayers are switched off; in the fight they are left on.
        assertDid(Host.start("", Host.PLAYER + ",activePrayers:[PIETY]").ticks(1), "disable all prayers");
        Host inFight = Host.fight("activePrayers:[PIETY],npcs:[" + AWAKE + "]").ticks(1);
        assertDidNot(inFight, "disable all prayers");
    }

    @Test
    void venomCuresOnlyAfterTheCooldownSinceThePoisonChanged() throws Exception
    {
        Host host = Host.fight("npcs:[" + AWAKE + "],inventory:[{id:5952,name:'Antidote++(4)',actions:['Drink']}]");
        // Posting the change for 102 starts the cooldown before the varp value is set.
        host.host.getEventBus().post(new VarbitChanged(102));
        host.client.varps.put(102, 1000000);
        host.ticks(1);
        // One tick later the cooldown has not passed, so no Venom log appears.
        assertFalse(host.actions().stream().anyMatch(a -> a.startsWith("log Venom")), host.actions()::toString);
        // Waits 5.1 seconds of wall-clock time, so the cooldown runs on the clock rather than on
        // ticks, and this test takes over five seconds.
        Thread.sleep(5100);
        host.ticks(1);
        // past the cooldown it looks for the cure by the names the program decodes
        assertTrue(Host.hidden(Venom.class, "strings", 1) == null);
        assertTrue(host.actions().stream().anyMatch(a -> a.startsWith("log Venom failed")), host.actions()::toString);
    }

    @Test
    void timeoutStopsThePluginAfterAMinuteIdle() throws Exception
    {
        Host idle = Host.start("", Host.PLAYER);
        // Makes the plugin inactive before the idle ticks are counted.
        idle.plugin.setActive(false);
        // 99 idle ticks keep the plugin started; the 100th reaches MAX_IDLE_TICKS and stops it.
        idle.ticks(99);
        assertTrue(idle.plugin.isStarted());
        idle.ticks(1);
        assertFalse(idle.plugin.isStarted());
        assertTrue(idle.actions().stream().anyMatch(a -> a.startsWith("log Idle for 100 ticks")));

        // With the player moving, 120 ticks pass without a stop, so here a moving player does not
        // count as idle.
        Host busy = Host.start("", Host.PLAYER.replace("name:'Me'", "name:'Me',moving:true"));
        busy.ticks(120);
        assertTrue(busy.plugin.isStarted());
    }

    @Test
    void setupResetsTheContextOncePerKill() throws Exception
    {
        Host host = Host.fight("npcs:[" + ASLEEP + "],inventory:[" + SHARK + "]");
        TaskContext context = host.get(TaskContext.class);
        // The tick is marked as 1, which equals the tick count after the next tick, so the spec
        // would read as blocked unless a reset happens.
        context.markTick(1);
        host.ticks(1);
        // Reading false shows that SetupTask's reset set the mark to -1, which matches no tick
        // count.
        assertFalse(context.isSpecBlocked());
        // on the next tick, with the same sleeping target, no second reset
        context.markTick(2);
        host.ticks(1);
        // The mark of 2 equals the tick count after the second tick and reads as blocked, so no
        // second reset ran.
        assertTrue(context.isSpecBlocked());
    }

    @Test
    void specAttackNeedsEnergyAndAHealthyTarget() throws Exception
    {
        // Default spec energy allows the spec and 49 does not. The health boundary falls between
        // ratio 14 (14 / 30 * 750 = 350) and ratio 15 (375).
        assertDid(Host.fight("npcs:[" + AWAKE + "]").ticks(1), "toggle special attack");
        assertDidNot(Host.fight("npcs:[" + AWAKE + "],specEnergy:49").ticks(1), "toggle special attack");
        assertDidNot(Host.fight("npcs:[" + AWAKE.replace("healthRatio:30", "healthRatio:14") + "]").ticks(1), "toggle special attack");
        assertDid(Host.fight("npcs:[" + AWAKE.replace("healthRatio:30", "healthRatio:15") + "]").ticks(1), "toggle special attack");

        // With the godsword in the inventory, the test expects an interaction with it as well as
        // the spec toggle.
        Host wield = Host.fight("npcs:[" + AWAKE + "],inventory:[" + BGS + "]").ticks(1);
        assertTrue(wield.actions().stream().anyMatch(a -> a.startsWith("interact Item Bandos godsword")), wield.actions()::toString);
        assertDid(wield, "toggle special attack");
    }

    @Test
    void fullInventoryDropsHidesFirstBeforeTheSpecWeapon() throws Exception
    {
        String inventory = "inventory:[" + BGS + ",{id:1751,name:'Blue dragonhide'}," + copies(26, SHARK) + "]";
        Host host = Host.fight("npcs:[" + AWAKE + "]," + inventory);
        // A full 28-slot inventory, built from the godsword, a hide and 26 sharks.
        assertEquals(28, host.client.inventory.size());
        host.ticks(1);
        // The hide is the item acted on, and the spec is not toggled on that tick.
        assertTrue(host.actions().stream().anyMatch(a -> a.startsWith("interact Item Blue dragonhide")), host.actions()::toString);
        assertDidNot(host, "toggle special attack");
    }

    @Test
    void rangeAttackAttacksTheAwakeTargetWhenIdle() throws Exception
    {
        assertDid(Host.fight("npcs:[" + AWAKE + "]").ticks(1), "interact NPC Dragon: Attack");
        Host busy = Host.fight("npcs:[" + AWAKE + "]").ticks(0);
        busy.client.localPlayer.interacting = true;
        assertDidNot(busy.ticks(1), "interact NPC Dragon: Attack");
        // no target at all: nothing to attack, and nothing fails
        Host none = Host.fight("").ticks(1);
        assertFalse(none.actions().stream().anyMatch(a -> a.contains("Attack") || a.contains("failed")), none.actions()::toString);
    }

    @Test
    void lootTakesTheMostValuableItemBetweenKillsAndSkipsHidesByDefault() throws Exception
    {
        String take = Host.hidden(LootTask.class, "strings", 3);
        // The shield is priced at 38000 and the hide at 9000, so the shield is taken; with
        // lootHides on and the hide raised to 90000, the hide is taken.
        String ground = "groundItems:[" + HIDE + ",{id:1201,name:'Rune kiteshield',location:{x:2272,y:4062,plane:0}}],prices:{'1751':9000,'1201':38000}";
        assertDid(Host.fight(ground + ",npcs:[" + ASLEEP + "]").ticks(1), "interact TileItem Rune kiteshield: " + take);
        Host hides = Host.start("lootHides:true", Host.FIGHT + "," + ground.replace("9000", "90000"));
        assertDid(hides.ticks(1), "interact TileItem Blue dragonhide: " + take);
        // while the awake target fights, the loot waits
        assertFalse(Host.fight(ground + ",npcs:[" + AWAKE + "]").ticks(1).actions().stream().anyMatch(a -> a.startsWith("interact TileItem")));
        // nothing on the ground: the loot task sleeps five ticks, so what falls meanwhile waits for it to wake
        Host empty = Host.start("", Host.FIGHT + ",npcs:[" + ASLEEP + "],inventory:[" + SHARK + "]", "{tick:2,world:{" + ground + "}}");
        // The drop appears at tick 2, while the task still sleeps; six ticks pass with no pickup
        // and the seventh takes the shield.
        assertDidNot(empty.ticks(6), "interact TileItem Rune kiteshield: " + take);
        assertDid(empty.ticks(1), "interact TileItem Rune kiteshield: " + take);
    }

    @Test
    void pokeWakesTheSleepingTargetOrFleesWhenTheTripIsOver() throws Exception
    {
        String poke = "interact NPC Dragon: " + Host.hidden(PokeTask.class, "stringValues", 0);
        // the ground is empty: the loot task sleeps, and the tick after it the boss is poked
        String scene = "npcs:[" + ASLEEP + "]";
        // With Host's LOADOUT shark in the inventory the trip goes on, and the poke comes on the
        // second tick.
        assertDid(Host.fight(scene + ",inventory:[" + SHARK + "]").ticks(2), poke);

        // Without the shark the trip is over, so instead of a poke the fleeing flag is raised.
        Host out = Host.fight(scene);
        out.ticks(2);
        assertDidNot(out, poke);
        assertTrue(out.get(TaskContext.class).isFleeing());
    }

    @Test
    void zombifiedSpawnIsCrumbled() throws Exception
    {
        String spawn = "{id:8063,name:'Zombified spawn',location:{x:2272,y:4064,plane:0}}";
        // Spawn id 8063 matches ZombifiedSpawnTask's constant, and the cast names the spawn.
        assertDid(Host.fight("npcs:[" + AWAKE + "," + spawn + "]").ticks(1), "cast CRUMBLE_UNDEAD on NPC Zombified spawn");
    }

    @Test
    void safeSpotReturnWalksBackBelowTheTarget() throws Exception
    {
        Host away = Host.fight("npcs:[" + AWAKE + "]");
        // Moved to (2275, 4060), the player is sent back to (2270, 4062), the tile PLAYER starts
        // on; already on that tile, no walk is set.
        away.client.localPlayer.location = new net.runelite.api.coords.WorldPoint(2275, 4060, 0);
        assertDid(away.ticks(1), "set destination (2270, 4062, 0)");
        assertFalse(Host.fight("npcs:[" + AWAKE + "]").ticks(1).actions().stream().anyMatch(a -> a.startsWith("set destination")));
    }

    @Test
    void boltSwapperLooksForBoltsOnlyWithATarget() throws Exception
    {
        // the bolts are found by names the program decodes at run time
        assertTrue(Host.hidden(BoltSwapper.class, "boltStrings", 4) == null);
        // With an awake target a bolt swap is attempted and logged as failed; with no target,
        // nothing about bolts is logged at all.
        Host host = Host.fight("npcs:[" + AWAKE + "],inventory:[{id:9243,name:'Diamond bolts (e)'}]").ticks(1);
        assertTrue(host.actions().stream().anyMatch(a -> a.startsWith("log Swapping bolts failed")), host.actions()::toString);
        Host none = Host.fight("inventory:[{id:9243,name:'Diamond bolts (e)'}]").ticks(1);
        assertFalse(none.actions().stream().anyMatch(a -> a.startsWith("log Swapping bolts")), none.actions()::toString);
    }

    @Test
    void alchCastsOnAJunkDropWhenOnAndAble() throws Exception
    {
        String scene = Host.FIGHT + ",npcs:[" + AWAKE + "],inventory:[{id:1201,name:'Rune kiteshield'}],levels:{MAGIC:";
        // Magic 55 casts and 54 does not, and with alch off even Magic 99 does not, which tests
        // both the level boundary and the config switch.
        assertDid(Host.start("alch:true", scene + "55}").ticks(1), "cast HIGH_LEVEL_ALCHEMY on Item Rune kiteshield");
        assertDidNot(Host.start("alch:true", scene + "54}").ticks(1), "cast HIGH_LEVEL_ALCHEMY on Item Rune kiteshield");
        assertDidNot(Host.start("", scene + "99}").ticks(1), "cast HIGH_LEVEL_ALCHEMY on Item Rune kiteshield");
    }

    @Test
    void fightTasksRunOnlyInTheFightInstance() throws Exception
    {
        String npcs = "npcs:[" + AWAKE + "]";
        // Region 9023 without the instanced flag, and an instance without that region, both fail
        // the fight-instance check, so no attack is issued.
        assertDidNot(Host.start("", Host.PLAYER + ",mapRegions:[9023]," + npcs).ticks(1), "interact NPC Dragon: Attack");
        assertDidNot(Host.start("", Host.PLAYER + ",instanced:true,mapRegions:[8751]," + npcs).ticks(1), "interact NPC Dragon: Attack");
    }

    @Test
    void contextTellsTheAwakeFromTheAsleepTarget() throws Exception
    {
        // The sleeping boss is moved to y 4070 so its location can be told apart, and the awake
        // health of 20 / 30 * 750 gives 500.
        TaskContext context = Host.fight("npcs:[" + ASLEEP.replace("4066", "4070") + "," + AWAKE.replace("healthRatio:30", "healthRatio:20") + "]").get(TaskContext.class);
        assertEquals(8058, context.getTarget(true).getId());
        assertEquals(8059, context.getTarget(false).getId());
        assertEquals(4070, context.getLocation(false).getY());
        assertEquals(500, context.getTargetHealth());
        assertTrue(context.isInCombat());
        assertFalse(context.canLoot());
        // Marking the awake target dead turns combat off and looting on.
        context.getTarget(true).dead = true;
        assertFalse(context.isInCombat());
        assertTrue(context.canLoot());

        // With only the sleeping boss present, health reads 0, the awake location is null, and
        // looting is allowed.
        TaskContext empty = Host.fight("npcs:[" + ASLEEP + "]").get(TaskContext.class);
        assertEquals(0, empty.getTargetHealth());
        assertEquals(null, empty.getLocation(true));
        assertTrue(empty.canLoot());
    }
}

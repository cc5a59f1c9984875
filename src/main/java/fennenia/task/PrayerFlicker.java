package fennenia.task;

import com.openosrs.client.util.WeaponMap;
import com.openosrs.client.util.WeaponStyle;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fennenia.SquireFenneniaConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(name = "Pray", priority = Integer.MAX_VALUE)
public class PrayerFlicker extends CombatTask {
    static {
        initPrayerConstants();
    }

    private static int[] prayerConstants;

    private List<Prayer> getMeleePrayers() {
        if (isZero(Vars.getBit(prayerConstants[3]))) {
            return List.of(Prayer.ULTIMATE_STRENGTH, Prayer.INCREDIBLE_REFLEXES);
        }
        else {
            if (isAtLeast(Skills.getLevel(Skill.PRAYER), prayerConstants[4])) {
                return Collections.singletonList(Prayer.PIETY);
            }
            else {
                return Collections.singletonList(Prayer.CHIVALRY);
            }
        }
    }

    @Inject
    protected PrayerFlicker(Client client, TaskContext taskContext, SquireFenneniaConfig config) {
        super(client, taskContext, config);
    }

    private List<Prayer> getWeaponPrayers() {
        var weapon = Equipment.fromSlot(EquipmentInventorySlot.WEAPON);
        if (isNull(weapon)) {
            return getMeleePrayers();
        }

        var weaponStyle = WeaponMap.StyleMap.getOrDefault(weapon.getId(), WeaponStyle.MELEE);

        return isSameRef(weaponStyle, WeaponStyle.MELEE)
                ? getMeleePrayers()
                : getRangedPrayers();
    }

    private static void initPrayerConstants() {
        prayerConstants = new int[5];
        prayerConstants[0] = " ".length();
        prayerConstants[1] = (0x82 ^ 0xa7) & ~(0x4d ^ 0x68);
        prayerConstants[2] = ~0x4834 & 0x5d7f;
        prayerConstants[3] = ~0x30a8 & 0x3fed;
        prayerConstants[4] = 9 + 10 - -22 + 171 ^ 3 + 103 - 3 + 43;
    }

    private List<Prayer> getRangedPrayers() {
        if (isZero(Vars.getBit(prayerConstants[2])) || !isAtLeast(Skills.getLevel(Skill.PRAYER), 74)) {
            return List.of(Prayer.EAGLE_EYE, Prayer.STEEL_SKIN);
        }
        else {
            return Collections.singletonList(Prayer.RIGOUR);
        }
    }

    @Override
    public boolean execute() {
        if (isNull(context.getTarget(prayerConstants[0] != 0))) {
            if (Prayers.anyActive()) {
                Prayers.disableAll();
                return prayerConstants[0] != 0;
            }
            else {
                return prayerConstants[1] != 0;
            }
        }

        var flick = new ArrayList<Prayer>();
        flick.add(Prayer.PROTECT_FROM_MAGIC);
        flick.addAll(getWeaponPrayers());

        Prayers.flick(flick);

        return prayerConstants[0] != 0;
    }

    private static boolean isZero(int x) {
        return x == 0;
    }

    private static boolean isAtLeast(int x, int y) {
        return x >= y;
    }

    private static boolean isSameRef(Object x, Object y) { return x == y; }

    private static boolean isNull(Object x) { return x == null; }
}

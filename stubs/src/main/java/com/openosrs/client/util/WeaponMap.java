// Stand-in for the game client's API (OpenOSRS): the style of each weapon the plug-in's loadouts wield;
// a weapon missing here counts as melee.
package com.openosrs.client.util;

import java.util.Map;

public class WeaponMap
{
	public static final Map<Integer, WeaponStyle> StyleMap = Map.of(
		9185, WeaponStyle.RANGE,   // rune crossbow
		11785, WeaponStyle.RANGE,  // armadyl crossbow
		21012, WeaponStyle.RANGE,  // dragon hunter crossbow
		11235, WeaponStyle.RANGE,  // dark bow
		4675, WeaponStyle.MAGIC    // ancient staff
	);
}

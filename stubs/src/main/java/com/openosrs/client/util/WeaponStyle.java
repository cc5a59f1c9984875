// Stand-in for the game client's API (OpenOSRS): the combat style of a weapon.
package com.openosrs.client.util;

public enum WeaponStyle
{
	MELEE, RANGE, MAGIC
}

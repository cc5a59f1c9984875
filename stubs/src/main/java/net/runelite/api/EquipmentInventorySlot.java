// Stand-in for the game client's API (RuneLite): the equipment slots the plug-in reads.
package net.runelite.api;

public enum EquipmentInventorySlot
{
	WEAPON
}

// Stand-in for the game client (RuneLite's Client): it holds the state of the game world read from a scene file,
// answers the plug-in's reads from it, and records what the plug-in asks the game to do, with the tick.
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public class Client
{
	public boolean instanced;
	public int[] mapRegions = new int[0];
	public int tickCount;
	public GameState gameState = GameState.LOGGED_IN;
	public Player localPlayer = new Player();
	public WorldPoint destination;
	public List<NPC> npcs = new ArrayList<>();
	public List<TileItem> groundItems = new ArrayList<>();
	public List<TileObject> objects = new ArrayList<>();
	public List<Projectile> projectiles = new ArrayList<>();
	public List<Item> inventory = new ArrayList<>();
	public Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public Map<Integer, Integer> varbits = new HashMap<>();
	public Map<Integer, Integer> varps = new HashMap<>();
	public Map<Integer, Integer> prices = new HashMap<>();
	public Set<Prayer> activePrayers = new LinkedHashSet<>();
	public int specEnergy = 100;
	public boolean specEnabled;
	public boolean bankOpen;
	public boolean bankPinOpen;
	public boolean dialogContinue;
	public boolean dialogOptions;
	public boolean dialogEnterInput;
	public boolean insideHouse;
	public String houseLocation;
	public List<Widget> widgets = new ArrayList<>();

	private final transient List<String> actions = new ArrayList<>();

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public int[] getMapRegions()
	{
		return mapRegions;
	}

	public int getTickCount()
	{
		return tickCount;
	}

	public GameState getGameState()
	{
		return gameState;
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public int getPlane()
	{
		return localPlayer.getWorldLocation().getPlane();
	}

	public int getRealSkillLevel(Skill skill)
	{
		return levels.getOrDefault(skill, 1);
	}

	public int getBoostedSkillLevel(Skill skill)
	{
		return boostedLevels.getOrDefault(skill, getRealSkillLevel(skill));
	}

	public LocalPoint getLocalDestinationLocation()
	{
		return destination == null ? null : LocalPoint.fromWorld(this, destination);
	}

	/**
	 * Records what the plug-in asked the game to do, and prints it with the tick.
	 */
	public void record(String action)
	{
		actions.add(action);
		System.out.println("[tick " + tickCount + "] " + action);
	}

	public List<String> getActions()
	{
		return actions;
	}
}

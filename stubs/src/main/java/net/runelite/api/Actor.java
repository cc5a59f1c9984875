// Stand-in for the game client's API (RuneLite): a player or NPC of the scene file standing in for the game world.
package net.runelite.api;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class Actor implements Locatable
{
	public String name;
	public WorldPoint location;
	public int size = 1;
	public int animation = -1;
	public boolean moving;
	public boolean interacting;
	public boolean dead;
	public int healthRatio = -1;
	public int healthScale = -1;
	public List<String> actions = new ArrayList<>();

	public String getName()
	{
		return name;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(location, size, size);
	}

	public int getAnimation()
	{
		return animation;
	}

	public boolean isMoving()
	{
		return moving;
	}

	public boolean isIdle()
	{
		return !moving && !interacting && animation == -1;
	}

	public boolean isDead()
	{
		return dead;
	}

	public int getHealthRatio()
	{
		return healthRatio;
	}

	public int getHealthScale()
	{
		return healthScale;
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	/**
	 * Only records the line on the stub client, and the scene does not change, unlike the client,
	 * where interact sends the action to the game.
	 */
	public void interact(String action)
	{
		Static.getClient().record("interact " + getClass().getSimpleName() + " " + name + ": " + action);
	}
}

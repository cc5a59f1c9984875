// Stand-in for the game client's API (RuneLite): an inventory or equipment item of the scene file.
package net.runelite.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.unethicalite.client.Static;

public class Item
{
	public int id;
	public String name;
	public int quantity = 1;
	public boolean tradable = true;
	public List<String> actions = new ArrayList<>();

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public boolean isTradable()
	{
		return tradable;
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	/**
	 * Only records the line; unlike the client, no item action reaches the game.
	 */
	public void interact(String action)
	{
		Static.getClient().record("interact Item " + name + ": " + action);
	}

	public void useOn(Item target)
	{
		Static.getClient().record("use Item " + name + " on " + (target == null ? null : target.getName()));
	}
}

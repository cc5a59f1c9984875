// Stand-in for the game client's API (RuneLite): an interface widget of the scene file.
package net.runelite.api.widgets;

import java.util.ArrayList;
import java.util.List;
import net.unethicalite.client.Static;

public class Widget
{
	public int group;
	public int child;
	public boolean hidden;
	public List<String> actions = new ArrayList<>();
	public Widget[] children;

	public Widget[] getChildren()
	{
		return children;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public boolean hasAction(String action)
	{
		return actions.contains(action);
	}

	public void interact(String action)
	{
		Static.getClient().record("interact Widget " + group + "." + child + ": " + action);
	}
}

// Stand-in for the game client's API (Unethicalite): the scene's interface widgets.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class Widgets
{
	public static Widget get(int group, int child)
	{
		return Static.getClient().widgets.stream().filter(w -> w.group == group && w.child == child).findFirst().orElse(null);
	}

	public static Widget get(int packedId)
	{
		return get(packedId >> 16, packedId & 0xffff);
	}

	public static boolean isVisible(Widget widget)
	{
		return widget != null && !widget.isHidden();
	}
}

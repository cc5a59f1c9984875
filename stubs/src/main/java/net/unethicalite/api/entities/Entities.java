// Stand-in for the game client's API (Unethicalite): finds the nearest of the scene's entities to the local player.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;

final class Entities
{
	static <T extends Locatable> T nearest(List<T> entities, WorldPoint from, Predicate<? super T> filter)
	{
		return entities.stream().filter(filter)
			.min(Comparator.comparingInt(e -> e.getWorldLocation() == null ? Integer.MAX_VALUE : from.distanceTo(e.getWorldLocation())))
			.orElse(null);
	}

	static WorldPoint player()
	{
		return Players.getLocal().getWorldLocation();
	}
}

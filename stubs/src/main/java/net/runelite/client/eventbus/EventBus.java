// Stand-in for the game client's event bus (RuneLite): calls the @Subscribe methods of registered objects
// by event type, and logs a subscriber's exception without stopping the others.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
	private final List<Object> subscribers = new ArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	/**
	 * This stub scans for handlers on every post and matches any parameter type the event is an
	 * instance of, whereas RuneLite binds handlers at registration and matches the event's exact
	 * class.
	 */
	public void post(Object event)
	{
		for (Object subscriber : new ArrayList<>(subscribers))
		{
			if (!subscribers.contains(subscriber))
			{
				continue;
			}
			for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass())
			{
				for (Method method : type.getDeclaredMethods())
				{
					if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event))
					{
						invoke(subscriber, method, event);
					}
				}
			}
		}
	}

	private static void invoke(Object subscriber, Method method, Object event)
	{
		try
		{
			method.setAccessible(true);
			method.invoke(subscriber, event);
		}
		catch (InvocationTargetException e)
		{
			System.out.println("Exception in " + subscriber.getClass().getSimpleName() + "." + method.getName() + ": " + e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
}

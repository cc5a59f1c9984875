// Stand-in for the game client's config manager (RuneLite): getConfig returns a proxy that answers each item
// from the scene file's config values, else from the interface's default method.
package net.runelite.client.config;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager
{
	/**
	 * Values are keyed by item key alone, whereas RuneLite keys them by config group and key, so
	 * two groups that share a key name read the same value here.
	 */
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String key, String value)
	{
		values.put(key, value);
	}

	public <T extends Config> T getConfig(Class<T> type)
	{
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
		{
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			if (item != null && values.containsKey(item.keyName()))
			{
				return convert(values.get(item.keyName()), method.getReturnType());
			}
			if (method.isDefault())
			{
				return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
					.unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments(args == null ? new Object[0] : args);
			}
			if (method.getName().equals("toString"))
			{
				return type.getSimpleName() + values;
			}
			throw new UnsupportedOperationException(method.getName());
		}));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object convert(String value, Class<?> type) throws ReflectiveOperationException
	{
		if (type == boolean.class || type == Boolean.class)
		{
			return Boolean.parseBoolean(value);
		}
		if (type == int.class || type == Integer.class)
		{
			return Integer.parseInt(value);
		}
		if (type == String.class)
		{
			return value;
		}
		if (type.isEnum())
		{
			return Enum.valueOf((Class<Enum>) type, value);
		}
		Method valueOf = type.getMethod("valueOf", String.class);
		return valueOf.invoke(null, value);
	}
}

// Stand-in for the client's task framework: logs a line, recorded with the tick like the plug-in's actions.
package gg.normetro.client.util;

import net.unethicalite.client.Static;

public class Log
{
	public static void info(String message)
	{
		if (Static.getClient() == null)
		{
			System.out.println("log " + message);
			return;
		}
		Static.getClient().record("log " + message);
	}
}

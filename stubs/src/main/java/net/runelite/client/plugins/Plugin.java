// Stand-in for the game client's API (RuneLite): a plug-in is a Guice module installed in its own child injector.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module
{
	@Override
	public void configure(Binder binder)
	{
	}
}

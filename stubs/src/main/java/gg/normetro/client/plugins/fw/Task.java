// Stand-in for the client's task framework: one step the plug-in may take on a game tick.
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	private int sleepTicks;

	/**
	 * Runs the task on this tick; true when it acted.
	 */
	public abstract boolean run();

	/**
	 * Ends this tick and skips this task on the given number of ticks that follow; the other tasks keep running.
	 */
	protected void sleep(int ticks)
	{
		sleepTicks = ticks;
	}

	public int takeSleep()
	{
		int ticks = sleepTicks;
		sleepTicks = 0;
		return ticks;
	}
}

package fennenia.task;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fennenia.SquireFenneniaConfig;
import gg.normetro.fennenia.SquireFenneniaPlugin;

import javax.inject.Inject;

import net.runelite.api.Client;

public abstract class FenneniaTask extends Task
{
	public static final int RELLEKKA_SOUTH_REGION = 10552;
	static final int RELLEKKA_REGION = 10553;

	@Inject
	private SquireFenneniaPlugin plugin;

	protected final SquireFenneniaConfig config;

	private final Client client;

	protected FenneniaTask(Client client, SquireFenneniaConfig config)
	{
		this.client = client;
		this.config = config;
	}

	@Override
	public boolean run()
	{
		if (client.isInInstancedRegion()
			|| plugin.isActive())
		{
			return false;
		}

		boolean inRellekka = false;

		// The task only applies while one of the two regions is loaded
		for (int region : client.getMapRegions())
		{
			if (region == RELLEKKA_REGION
				|| region == RELLEKKA_SOUTH_REGION)
			{
				inRellekka = true;
				break;
			}
		}

		return inRellekka && execute();
	}

	public abstract boolean execute();
}

// Stand-in for the game client's launcher (RuneLite): it plays the client's part on a scene file standing in for
// the game world. It reads the scene, builds the Guice injector as the client does, loads and starts the plug-in,
// runs the ticks 600 ms apart posting the scene's events and GameTick, prints each recorded action and log line
// with its tick, stops the plug-in and, given an output path, draws every added overlay to a PNG.
package net.runelite.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.client.plugins.SquirePlugin;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;
import net.runelite.client.plugins.squire.BankLoadouts;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class RuneLite
{
	private static final Gson GSON = new GsonBuilder().setLenient().create();
	private static final long TICK_MILLIS = 600;

	static
	{
		// The real client opens a window; this host never does, so AWT runs headless for drawing
		// overlays.
		System.setProperty("java.awt.headless", "true");
	}

	/**
	 * The scene file: the plug-in to load, the ticks to run, config values, saved bank loadouts,
	 * the world state and the events to post at given ticks.
	 */
	public static class Scene
	{
		public String plugin = "gg.normetro.fennenia.SquireFenneniaPlugin";
		public int ticks = 1;
		public Map<String, String> config = new HashMap<>();
		public List<BankLoadout> loadouts = new ArrayList<>();
		public Client world = new Client();
		public List<Event> events = new ArrayList<>();
	}

	/**
	 * An event posted at the start of a tick: a chat message, loot received, a varp change, a new animation of
	 * the local player, or some of the world's fields replaced (as after a teleport or a new map loading).
	 */
	public static class Event
	{
		public int tick;
		public String chat;
		public List<ItemStack> loot;
		public Integer varp;
		public int value;
		public Integer animation;
		public JsonObject world;
	}

	private final Scene scene;
	private final Client client;
	private final EventBus eventBus = new EventBus();
	private final OverlayManager overlayManager = new OverlayManager();
	private final ConfigManager configManager = new ConfigManager();
	private final Injector injector;
	private final SquirePlugin plugin;

	public RuneLite(Scene scene) throws ReflectiveOperationException
	{
		this.scene = scene;
		this.client = scene.world;
		scene.config.forEach(configManager::setConfiguration);
		scene.loadouts.forEach(BankLoadouts::save);
		Static.setClient(client);

		Injector parent = Guice.createInjector(binder ->
		{
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
			binder.bind(ClientToolbar.class).toInstance(new ClientToolbar());
		});
		@SuppressWarnings("unchecked")
		Class<SquirePlugin> type = (Class<SquirePlugin>) Class.forName(scene.plugin);
		plugin = type.getDeclaredConstructor().newInstance();
		injector = parent.createChildInjector(binder ->
		{
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
	}

	public static Scene readScene(String json)
	{
		return GSON.fromJson(json, Scene.class);
	}

	public void start()
	{
		Static.setClient(client);
		plugin.start();
	}

	/**
	 * Runs the next tick: the scene's events for it, then GameTick.
	 */
	public void tick()
	{
		client.tickCount++;
		for (Event event : scene.events)
		{
			if (event.tick == client.tickCount)
			{
				post(event);
			}
		}
		eventBus.post(new GameTick());
	}

	private void post(Event event)
	{
		if (event.world != null)
		{
			Client world = GSON.fromJson(event.world, Client.class);
			for (String name : event.world.keySet())
			{
				try
				{
					Field field = Client.class.getField(name);
					field.set(client, field.get(world));
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalArgumentException("no world field " + name, e);
				}
			}
		}
		if (event.chat != null)
		{
			eventBus.post(new ChatMessage(event.chat));
		}
		if (event.loot != null)
		{
			eventBus.post(new NpcLootReceived(event.loot));
		}
		if (event.varp != null)
		{
			client.varps.put(event.varp, event.value);
			eventBus.post(new VarbitChanged(event.varp));
		}
		if (event.animation != null)
		{
			client.getLocalPlayer().animation = event.animation;
			eventBus.post(new AnimationChanged(client.getLocalPlayer()));
		}
	}

	public void stop()
	{
		plugin.stop();
	}

	/**
	 * Draws every added overlay on a blank canvas of the client's size.
	 */
	public BufferedImage draw()
	{
		BufferedImage image = new BufferedImage(Perspective.CANVAS_WIDTH, Perspective.CANVAS_HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.BLACK);
		graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
		// Each overlay is drawn at the origin whatever its layer or position; RuneLite places it
		// by them.
		for (Overlay overlay : overlayManager.getOverlays())
		{
			Graphics2D g = (Graphics2D) graphics.create();
			overlay.render(g);
			g.dispose();
		}
		graphics.dispose();
		return image;
	}

	public Client getClient()
	{
		return client;
	}

	public Injector getInjector()
	{
		return injector;
	}

	public SquirePlugin getPlugin()
	{
		return plugin;
	}

	public EventBus getEventBus()
	{
		return eventBus;
	}

	public OverlayManager getOverlayManager()
	{
		return overlayManager;
	}

	public static void main(String[] args) throws IOException, ReflectiveOperationException, InterruptedException
	{
		if (args.length < 1)
		{
			System.err.println("usage: RuneLite <scene.json> [overlay.png]");
			System.exit(2);
		}
		Scene scene = readScene(Files.readString(Path.of(args[0])));
		RuneLite host = new RuneLite(scene);
		host.start();
		// The loop ends once the plug-in has stopped; the real client keeps ticking regardless of
		// plug-ins.
		for (int i = 0; i < scene.ticks && host.plugin.isStarted(); i++)
		{
			host.tick();
			Thread.sleep(TICK_MILLIS);
		}
		BufferedImage image = host.draw();
		host.stop();
		if (args.length > 1)
		{
			ImageIO.write(image, "png", new File(args[1]));
			System.out.println("overlays drawn to " + args[1]);
		}
	}
}

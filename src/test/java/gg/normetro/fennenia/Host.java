package gg.normetro.fennenia;

import java.lang.reflect.Field;
import java.lang.reflect.Array;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.client.RuneLite;

/**
 * Starts the plug-in through the stand-in host on a scene given as lenient JSON, and runs its ticks.
 */
final class Host
{
    // a saved loadout of one shark, selected in the config
    static final String LOADOUT = "loadouts:[{name:'trip',inventory:[{id:385,name:'Shark'}],equipment:{ids:[21012]}}]";
    static final String PLAYER = "localPlayer:{name:'Me',location:{x:2270,y:4062,plane:0}}";
    static final String FIGHT = "instanced:true,mapRegions:[9023]," + PLAYER;
    static final String SHARK = "{id:385,name:'Shark',actions:['Eat']}";
    static final String AWAKE = "{id:8058,name:'Dragon',size:5,location:{x:2268,y:4066,plane:0},healthRatio:30,healthScale:30}";
    static final String ASLEEP = "{id:8059,name:'Dragon',size:5,location:{x:2268,y:4066,plane:0}}";

    final RuneLite host;
    final Client client;
    final SquireFenneniaPlugin plugin;

    private Host(String scene) throws ReflectiveOperationException
    {
        host = new RuneLite(RuneLite.readScene(scene));
        client = host.getClient();
        plugin = (SquireFenneniaPlugin) host.getPlugin();
        host.start();
    }

    /** A started plug-in in a world made of the given fields, with the config values given. */
    static Host start(String config, String world) throws ReflectiveOperationException
    {
        return start(config, world, "");
    }

    /** As start(config, world), with the scene's events given. */
    static Host start(String config, String world, String events) throws ReflectiveOperationException
    {
        return new Host("{config:{bankLoadout:'trip'" + (config.isEmpty() ? "" : "," + config) + "}," + LOADOUT + ",world:{" + world + "},events:[" + events + "]}");
    }

    /** A started plug-in in the fight instance, with the given world fields added. */
    static Host fight(String world) throws ReflectiveOperationException
    {
        return start("", world.isEmpty() ? FIGHT : FIGHT + "," + world);
    }

    Host ticks(int n)
    {
        for (int i = 0; i < n; i++)
        {
            host.tick();
        }
        return this;
    }

    List<String> actions()
    {
        return client.getActions();
    }

    <T> T get(Class<T> type)
    {
        return host.getInjector().getInstance(type);
    }

    /** A value the program decodes at run time, read from its own static field (an array's element, given an index). */
    static String hidden(Class<?> type, String field, int index) throws ReflectiveOperationException
    {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        Object value = f.get(null);
        return (String) (value instanceof Object[] ? Array.get(value, index) : value);
    }
}

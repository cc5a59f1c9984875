/*
 * Checks the plugin's lifecycle and how it reacts to events posted on the event bus. Start adds
 * two overlays and the chat listener, and stop removes them. Phrases read from the plugin's
 * messages field count kills or stop the plugin, and loot events add to the loot value. The
 * rendered overlays are checked by comparing pixel rows and by reading colors at fixed canvas
 * offsets.
 */
package gg.normetro.fennenia;

import static gg.normetro.fennenia.Host.FIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fennenia.task.TileOverlay;
import gg.normetro.fennenia.task.ChatListener;
import gg.normetro.fennenia.ui.FenneniaInfoBox;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.game.ItemStack;

import org.junit.jupiter.api.Test;

class PluginTest
{
    private static String phrase(int index) throws ReflectiveOperationException
    {
        // Reads an element of the plugin's messages field, so each test posts exactly the phrase
        // the plugin matches.
        return Host.hidden(SquireFenneniaPlugin.class, "messages", index);
    }

    @Test
    void startAddsOverlaysAndListenersAndStopUndoesThem() throws Exception
    {
        Host host = Host.fight("");
        assertTrue(host.plugin.isActive());
        // Start registers exactly two overlays, the tile overlay first and the info box second.
        assertEquals(2, host.host.getOverlayManager().getOverlays().size());
        assertTrue(host.host.getOverlayManager().getOverlays().get(0) instanceof TileOverlay);
        assertTrue(host.host.getOverlayManager().getOverlays().get(1) instanceof FenneniaInfoBox);
        host.host.getEventBus().post(new ChatMessage("hello"));
        assertTrue(host.actions().contains("log hello"));

        host.host.stop();
        assertTrue(host.host.getOverlayManager().getOverlays().isEmpty());
        // Cleared so the check below can only see a log written after the stop.
        host.actions().clear();
        host.host.getEventBus().post(new ChatMessage("hello"));
        assertFalse(host.actions().contains("log hello"));
    }

    @Test
    void killPhraseCountsAKillAndRestartResetsTheCount() throws Exception
    {
        Host host = Host.fight("");
        // The phrase is inside a longer message, and a message without it does not count, so the
        // result is one kill.
        host.host.getEventBus().post(new ChatMessage("You see: " + phrase(0) + "!"));
        host.host.getEventBus().post(new ChatMessage("Nothing of note."));
        assertEquals(1, host.plugin.getKills());
        host.host.stop();
        // A restart brings the count back to zero.
        host.host.start();
        assertEquals(0, host.plugin.getKills());
    }

    @Test
    void deathPhraseStopsThePlugin() throws Exception
    {
        Host host = Host.fight("");
        // The death phrase alone stops the plugin, logs phrase 2 and removes the overlays.
        host.host.getEventBus().post(new ChatMessage(phrase(1)));
        assertTrue(host.plugin.isStopped());
        assertFalse(host.plugin.isStarted());
        assertTrue(host.actions().contains("log " + phrase(2)));
        assertTrue(host.host.getOverlayManager().getOverlays().isEmpty());
    }

    @Test
    void lootReceivedAddsPriceTimesQuantity() throws Exception
    {
        Host host = Host.fight("prices:{'536':3000,'1751':1500}");
        // 2 x 3000 + 1 x 1500 = 7500; item 1 has no price in the scene and adds nothing.
        host.host.getEventBus().post(new NpcLootReceived(List.of(new ItemStack(536, 2), new ItemStack(1751, 1), new ItemStack(1, 5))));
        assertEquals(7500, host.plugin.getLootValue());
    }

    @Test
    void infoBoxDrawsTheCounts() throws Exception
    {
        Host host = Host.start("", Host.PLAYER);
        BufferedImage before = host.host.draw();
        host.host.getEventBus().post(new ChatMessage(phrase(0)));
        BufferedImage after = host.host.draw();
        // the kills line, the second of the box, changes; the name above it does not
        assertTrue(differs(before, after, 15, 30));
        assertFalse(differs(before, after, 0, 15));
    }

    /**
     * Compares rows fromY up to but not including toY across the info box's 150-pixel width, and
     * returns at the first differing pixel.
     */
    private static boolean differs(BufferedImage a, BufferedImage b, int fromY, int toY)
    {
        for (int y = fromY; y < toY; y++)
        {
            for (int x = 0; x < 150; x++)
            {
                if (a.getRGB(x, y) != b.getRGB(x, y))
                {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    void tileOverlayDrawsTilesAndDestinationInTheInstanceWithDebugOn() throws Exception
    {
        String world = FIGHT + ",destination:{x:2272,y:4062,plane:0}";
        Host host = Host.start("debug:true", world);
        // the second danger tile lies in the scene but 30 tiles north, off the canvas
        host.plugin.getOverlay().setDangerTiles(Set.of(new WorldPoint(2270, 4064, 0), new WorldPoint(2270, 4092, 0)));
        BufferedImage image = host.host.draw();
        // the destination two tiles east of the player in cyan, the danger tile two tiles north in red
        assertEquals(0x00ffff, image.getRGB(382 + 32 - 8, 251) & 0xffffff);
        // The low 16 bits being zero while the red byte is nonzero means the pixel is red, with no
        // green or blue.
        assertEquals(0, image.getRGB(382, 251 - 32 - 8) & 0xffff);
        assertNotEquals(0, image.getRGB(382, 251 - 32 - 8) & 0xff0000);

        // Without debug, and outside the instance with debug on, the destination pixel has no
        // color, so both conditions control the drawing.
        BufferedImage off = Host.start("", world).host.draw();
        assertEquals(0, off.getRGB(382 + 32 - 8, 251) & 0xffffff);
        BufferedImage outside = Host.start("debug:true", Host.PLAYER + ",destination:{x:2272,y:4062,plane:0}").host.draw();
        assertEquals(0, outside.getRGB(382 + 32 - 8, 251) & 0xffffff);
    }

    @Test
    void chatListenerLogsEachMessage() throws Exception
    {
        Host host = Host.fight("");
        // Called directly, not through the event bus, so only the listener's own logging is
        // tested.
        host.get(ChatListener.class).onChatMessage(new ChatMessage("a gust of cold air"));
        assertTrue(host.actions().contains("log a gust of cold air"));
    }
}

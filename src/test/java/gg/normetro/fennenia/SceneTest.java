/*
 * Runs the two shipped scene files end to end. bank.json is parsed into a RuneLite, which is
 * started and ticked once before its client's recorded actions are checked. fight.json goes
 * through main, which writes the drawn overlays to a PNG in a JUnit temp folder.
 */
package gg.normetro.fennenia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.runelite.client.RuneLite;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SceneTest
{
    @Test
    void launcherRunsTheShippedScenesAndDrawsTheOverlays(@TempDir Path dir) throws Exception
    {
        RuneLite bank = new RuneLite(RuneLite.readScene(Files.readString(Path.of("stubs/scenes/bank.json"))));
        bank.start();
        bank.tick();
        assertTrue(bank.getClient().getActions().contains("withdraw loadout fennenia (5 retries)"), bank.getClient().getActions()::toString);

        File png = dir.resolve("fight.png").toFile();
        RuneLite.main(new String[] {"stubs/scenes/fight.json", png.getPath()});
        BufferedImage image = ImageIO.read(png);
        // 765 by 503 is the canvas size the stub Perspective draws on.
        assertEquals(765, image.getWidth());
        assertEquals(503, image.getHeight());
    }
}

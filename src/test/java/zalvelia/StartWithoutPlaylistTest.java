package zalvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * A JVM of its own: with no playlist loaded, this frame's hotkey listener fails on every key.
 */
public class StartWithoutPlaylistTest {

    @Test
    public void firstStartWithNoBemFolderMakesItAndOpensTheWindow() throws Exception {
        File[] old = new File("bem").listFiles();
        if (old != null) {
            for (File file : old)
                Files.delete(file.toPath());
            Files.delete(Path.of("bem"));
        }
        MainFrame frame = new MainFrame();
        assertTrue(frame.isVisible());
        assertTrue(new File("bem").isDirectory());
        assertEquals(0, frame.combo.getItemCount());
    }
}

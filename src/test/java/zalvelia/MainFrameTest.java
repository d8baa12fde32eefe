/*
 * Tests the playlist window against real files and the real sound system. A one-time setup writes
 * two playlists, a key file and silent WAV files into the working directory. Each test then builds
 * a new MainFrame, drives it through its combo box, buttons or synthetic key presses, and checks
 * the shown entry, the index and the current audio. Open mixer source lines are counted before and
 * after play or stop, to show a sound was started or closed.
 */
package zalvelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs in target/work: playlist "reggel" plays egy, nincs (no wav), harom from snd; "este" plays
 * negy, egy.
 */
public class MainFrameTest {

    /**
     * Runs once before every test. Each playlist's first line equals the number of entries after
     * its sound-folder line.
     */
    @BeforeClass
    public static void files() throws Exception {
        Files.createDirectories(Path.of("bem"));
        Files.createDirectories(Path.of("snd"));
        Files.writeString(Path.of("bem/reggel.bem"), "3\nsnd\negy\nnincs\nharom\n");
        Files.writeString(Path.of("bem/este.bem"), "2\nsnd\nnegy\negy\n");
        // 112 to 115 are the virtual-key codes of F1 to F4.
        Files.writeString(Path.of("keys.conf"), "112\n113\n114\n115\n");
        // 8000 zero bytes at 8000 Hz, 8-bit mono make one second of silence.
        byte[] sound = new byte[8000];
        AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
        // "nincs" gets no WAV file, so playing that entry must find no sound.
        for (String name : new String[] {"egy", "harom", "negy"})
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(sound), format, sound.length),
                    AudioFileFormat.Type.WAVE, new File("snd/" + name + ".wav"));
    }

    /**
     * Selects the list through the combo box, as a user would, so the frame's own selection
     * handling runs.
     */
    static MainFrame start(String list) {
        MainFrame frame = new MainFrame();
        frame.combo.setSelectedItem(list);
        return frame;
    }

    /**
     * Each mixer reports only its currently open source lines, so the total rises by one per
     * playing clip.
     */
    static int openLines() {
        int lines = 0;
        for (Mixer.Info info : AudioSystem.getMixerInfo())
            lines += AudioSystem.getMixer(info).getSourceLines().length;
        return lines;
    }

    @Test
    public void startListsThePlaylistsAndShowsTheFirstEntryOfTheFirst() throws Exception {
        // A folder of old lists, renamed until bem lists it before the playlists.
        Path aside = Files.createDirectories(Path.of("bem/regi0"));
        // listFiles has no fixed order. Renaming the folder up to 19 times makes a directory come
        // first, yet only the two playlists may be listed.
        for (int i = 1; i < 20 && new File("bem").listFiles()[0].isFile(); i++)
            aside = Files.move(aside, Path.of("bem/regi" + i));
        MainFrame frame = new MainFrame();
        assertEquals(2, frame.combo.getItemCount());
        // Whichever list comes first, its first entry is shown.
        assertEquals(frame.combo.getItemAt(0).equals("reggel") ? "egy" : "negy", frame.label.getText());
    }

    @Test
    public void choosingAPlaylistStartsItFromItsFirstEntry() {
        MainFrame frame = new MainFrame();
        // Moves to index 1 first, so the reset to 0 below is observable.
        frame.next.doClick();
        Object other = frame.combo.getItemAt(1);
        frame.combo.setSelectedItem(other);
        assertEquals(0, frame.index);
        assertEquals(other.equals("reggel") ? "egy" : "negy", frame.label.getText());
    }

    @Test
    public void playStopsTheLastSoundOpensTheEntrysWavAndMovesOnStayingOnTheLast() {
        MainFrame frame = start("reggel");
        int before = openLines();
        frame.play.doClick();
        assertNotNull(frame.current.getAudio());
        assertEquals("nincs", frame.label.getText());
        frame.play.doClick();
        assertNull(frame.current.getAudio());
        frame.play.doClick();
        assertNotNull(frame.current.getAudio());
        assertEquals(2, frame.index);
        assertEquals("harom", frame.label.getText());
        assertEquals(before + 1, openLines());
    }

    @Test
    public void stopHaltsTheSoundThatPlayStarted() {
        MainFrame frame = start("reggel");
        int before = openLines();
        frame.play.doClick();
        assertEquals(before + 1, openLines());
        frame.stop.doClick();
        assertEquals(before, openLines());
    }

    @Test
    public void prevAndNextStepThroughTheEntriesNotPastEitherEnd() {
        MainFrame frame = start("reggel");
        // At index 0, prev stays put. Three nexts from there stop at index 2.
        frame.prev.doClick();
        assertEquals("egy", frame.label.getText());
        for (int i = 0; i < 3; i++)
            frame.next.doClick();
        assertEquals("harom", frame.label.getText());
        frame.prev.doClick();
        assertEquals(1, frame.index);
        assertEquals("nincs", frame.label.getText());
    }

    @Test
    public void hotkeysFromKeysConfActThroughTheGlobalHook() throws Exception {
        MainFrame frame = start("reggel");
        Robot robot = new Robot();
        robot.keyPress(KeyEvent.VK_F4);
        robot.keyRelease(KeyEvent.VK_F4);
        // Keys arrive on the hook's own thread, so this polls for up to 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && frame.index != 1; i++)
            Thread.sleep(50);
        assertEquals("nincs", frame.label.getText());
        robot.keyPress(KeyEvent.VK_F1);
        robot.keyRelease(KeyEvent.VK_F1);
        for (int i = 0; i < 100 && frame.index != 2; i++)
            Thread.sleep(50);
        assertEquals("harom", frame.label.getText());
    }
}

/*
 * Stand-in for sun.audio.AudioPlayer, gone from the JDK since Java 9: plays an AudioStream on a
 * javax.sound.sampled Clip.
 */
package sun.audio;

import java.io.IOException;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;

public class AudioPlayer {

    public static final AudioPlayer player = new AudioPlayer();

    /**
     * Starts the sound in the background and returns at once.
     */
    public void start(AudioStream stream) throws IOException, LineUnavailableException {
        try {
            stream.clip = AudioSystem.getClip();
            stream.clip.open(stream.audio);
        } finally {
            stream.audio.close();
        }
        stream.clip.start();
    }

    public void stop(AudioStream stream) {
        if (stream != null && stream.clip != null)
            stream.clip.close();
    }
}

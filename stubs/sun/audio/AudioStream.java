/*
 * Stand-in for sun.audio.AudioStream, gone from the JDK since Java 9: reads the sound with
 * javax.sound.sampled, for AudioPlayer to play.
 */
package sun.audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream {

    final AudioInputStream audio;
    Clip clip;

    public AudioStream(InputStream in) throws IOException {
        try {
            audio = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
        } catch (UnsupportedAudioFileException e) {
            in.close();
            throw new IOException(e);
        }
    }
}

package zalvelia;

import java.io.FileInputStream;
import java.io.InputStream;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * Each instance starts at most one sound, and getAudio() exposes it so a later instance can stop it.
 */
public class play {

    String file;
    AudioStream audio;
    AudioStream stream;
    

    public play (String file) {
        this.file = file;

        try {
            InputStream in = new FileInputStream(file);
            audio = new AudioStream(in);
            AudioPlayer.player.start(audio);
        } catch (Exception e) {}
    }

    /**
     * Stops the previous stream before starting the new file, so two sounds never overlap.
     */
    public play (String file, AudioStream stream) {
        this.file = file;
        this.stream = stream;

        AudioPlayer.player.stop(stream);

        try {
            InputStream in = new FileInputStream(file);
            audio = new AudioStream(in);
            AudioPlayer.player.start(audio);
        } catch (Exception e) {}
    }

    /**
     * Only stops the given stream; getAudio() returns null here.
     */
    public play (AudioStream stream) {
        this.stream = stream;

        AudioPlayer.player.stop(stream);
    }

    public AudioStream getAudio() {
        return audio;
    }

}

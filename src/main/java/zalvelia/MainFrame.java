/*
 * Builds a small always-on-top window that plays a list of WAV sounds, one per play, taken from a
 * chosen .bem file in the bem folder. Buttons and hotkeys whose codes come from keys.conf change
 * the same state: files, path, count and index, plus current, whose stream the next play or stop
 * halts. Play starts the sound at index and then advances index. Read failures are swallowed, so
 * fields keep their previous or default values.
 */
package zalvelia;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jhook.Keyboard;
import jhook.KeyboardListener;

public class MainFrame extends JFrame implements ActionListener {

    JButton play;
    JButton stop;
    JButton prev;
    JButton next;

    /**
     * current is the play whose stream the next play or stop halts; stopped only keeps the last
     * stop request.
     */
    play current;
    play stopped;


    JComboBox combo;

    String list;
    String path;
    /**
     * These are filled from the loaded .bem file, with count entries; index selects the entry the
     * next play starts.
     */
    String files[];

    int count;
    int index;
    int keyPlay;
    int keyStop;
    int keyPrev;
    int keyNext;

    JLabel label;

    JPanel pan;

    public MainFrame() {
        setResizable(false);
        setSize(100,200);
        setLocationRelativeTo(this);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setLayout(new GridLayout(5,1));
        setAlwaysOnTop(true);
        setVisible(true);

        play = new JButton("Bemond\u00e1s");
        add(play);
        play.addActionListener(this);

        stop = new JButton("Le\u00e1ll\u00edt\u00e1s");
        add(stop);
        stop.addActionListener(this);

        pan = new JPanel();
        add(pan);
        pan.setLayout(new GridLayout(1,2));

        prev = new JButton("<");
        next = new JButton(">");

        pan.add(prev);
        pan.add(next);

        prev.addActionListener(this);
        next.addActionListener(this);


        // Creating the folder when it is missing lets listFiles return an array to loop over
        // rather than null.
        File directory = new File ("bem");
        directory.mkdir();
        File bem[] = directory.listFiles();

        combo = new JComboBox<String>();
        add(combo);

        for(File file : bem) {
            // Only .bem files are listed, shown without their four-character extension, so
            // set1.bem appears as set1.
            if(file.isFile() && file.getName().endsWith(".bem"))
                    combo.addItem(file.getName().substring(0,file.getName().length() - 4));
        }
        combo.addActionListener(this);

        label = new JLabel();
        add(label);
        validate();

        // A .bem file holds a count line, a folder line, then count names without .wav, so for 2,
        // snd, a, b the first play opens snd/a.wav. With no entries the selected item is null and
        // the read fails silently.
        try {
            FileReader fr = new FileReader("bem/" + combo.getSelectedItem() + ".bem");
            BufferedReader br = new BufferedReader(fr);
            count = Integer.parseInt(br.readLine());
            path = br.readLine();
            files = new String[count];
            for(int i = 0; i < count; i++)
                files[i] = br.readLine();
            label.setText(files[0]);
            br.close();
            fr.close();
        } catch(Exception ex) {}

        // keys.conf holds four virtual key codes in the order play, stop, previous, next; if the
        // file is absent they all stay 0.
        try {
            FileReader fr = new FileReader("keys.conf");
            BufferedReader br = new BufferedReader(fr);
            keyPlay = Integer.parseInt(br.readLine());
            keyStop = Integer.parseInt(br.readLine());
            keyPrev = Integer.parseInt(br.readLine());
            keyNext = Integer.parseInt(br.readLine());
            br.close();
            fr.close();
        } catch(Exception ex) {}

        // Gives current a value, so getAudio() can be called on first play; an empty name fails to
        // open, leaving its stream null.
        current = new play("");

        Keyboard keyboard = new Keyboard();
        // Global hotkeys for play, stop, previous and next
        keyboard.addListener(new KeyboardListener() {
            public void keyPressed(boolean keydown, int vk) {
                if(vk == keyPlay && keydown == true) {
                    current = new play(path + "/" + files[index] + ".wav",current.getAudio());
                    // Advancing stops at the last entry, so with count 3 a play at index 2 leaves
                    // index at 2 and the next play repeats it.
                    if(index < count - 1) {
                        index++;
                        label.setText(files[index]);
                    }
                }
                if(vk == keyStop && keydown == true) {
                    // Stopping leaves current in place, so a later play halts the same stream
                    // again before it starts files[index].
                    stopped = new play(current.getAudio());
                }
                if(vk == keyPrev && keydown == true) {
                    if(index > 0) {
                        index--;
                        label.setText(files[index]);
                    }
                }
                if(vk == keyNext && keydown == true) {
                    if(index < count - 1)
                        index++;
                }
                // This runs for every key event, which is how a next hotkey refreshes the label.
                label.setText(files[index]);
            }
        });
    }

    /**
     * Buttons and the list selector land here; play, stop, prev and next act like the matching
     * hotkeys.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if(e.getSource().equals(play)) {
            current = new play(path + "/" + files[index] + ".wav",current.getAudio());
            if(index < count - 1) {
                index++;
                label.setText(files[index]);
            }
        }
        if(e.getSource().equals(stop)) {
            stopped = new play(current.getAudio());
        }

        if(e.getSource().equals(combo)) {
            list = combo.getSelectedItem().toString();

            try {
                FileReader fr = new FileReader("bem/" + list + ".bem");
                BufferedReader br = new BufferedReader(fr);
                count = Integer.parseInt(br.readLine());
                path = br.readLine();
                files = new String[count];
                for(int i = 0; i < count; i++)
                    files[i] = br.readLine();
                label.setText(files[0]);
                // index is reset only once the read gets this far; an earlier failure can leave
                // count or path from the new file and the rest from the old one.
                index = 0;
                br.close();
                fr.close();
            } catch(Exception ex) {}
        }
        if(e.getSource().equals(prev)) {
            if(index > 0) {
                index--;
            label.setText(files[index]);
            }
        }
        if(e.getSource().equals(next)) {
            if(index < count - 1) {
                index++;
            label.setText(files[index]);
            }
        }
    }

}

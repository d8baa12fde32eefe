/*
 * Stand-in for jhook's Keyboard, a Windows-only global keyboard hook: hands on to JNativeHook's
 * global hook, which also hears keys while another window has the focus.
 */
package jhook;

import java.awt.event.KeyEvent;

import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.NativeHookException;
import com.github.kwhat.jnativehook.keyboard.SwingKeyAdapter;

public class Keyboard {

    public Keyboard() {
        try {
            // A second registration would shut down JNativeHook's event dispatcher.
            if (!GlobalScreen.isNativeHookRegistered())
                GlobalScreen.registerNativeHook();
        } catch (NativeHookException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addListener(KeyboardListener listener) {
        GlobalScreen.addNativeKeyListener(new SwingKeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                pass(true, e.getKeyCode());
            }

            @Override
            public void keyReleased(KeyEvent e) {
                pass(false, e.getKeyCode());
            }

            // A key with no virtual-key code is not passed on: 0 stands for a code keys.conf lacks.
            private void pass(boolean keydown, int vk) {
                if (vk != KeyEvent.VK_UNDEFINED)
                    listener.keyPressed(keydown, vk);
            }
        });
    }
}

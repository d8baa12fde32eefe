/*
 * Stand-in for jhook's KeyboardListener, of a Windows-only global keyboard hook: told of each key
 * press and release with its virtual-key code (java.awt.event.KeyEvent.VK_*).
 */
package jhook;

public interface KeyboardListener {

    void keyPressed(boolean keydown, int vk);
}

/*
 * Starts the program by building the main window.
 */
package zalvelia;

public class Zalvelia {
    public static void main(String[] args) {
        new MainFrame();
    }
}

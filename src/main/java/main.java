/**
 * Starts the GUI with the JSON path given as the first argument.
 */
public class main {
    public static void main(String[] args) {
        Ex2.runGUI(args[0]);
    }
}

package app.message.shared;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class SharedBytes {
    public static String getString(byte[] data, int key) {
        return String.valueOf(key);
    }
}

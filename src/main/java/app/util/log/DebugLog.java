package app.util.log;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class DebugLog {
    public static String record(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
    public static String trace(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
}

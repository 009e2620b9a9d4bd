package app.util.log.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class EncodedLog {
    public static String print(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
    public static String record(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
}

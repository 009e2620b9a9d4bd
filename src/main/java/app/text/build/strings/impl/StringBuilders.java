package app.text.build.strings.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringBuilders {
    public static String appendDecoded(byte[] data, int key, Object part2) {
        return String.valueOf(key);
    }
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}

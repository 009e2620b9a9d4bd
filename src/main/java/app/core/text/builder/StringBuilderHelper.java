package app.core.text.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringBuilderHelper {
    public static String appendBytesOnly(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String appendBytesToString(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}

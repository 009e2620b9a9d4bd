package runtime.text.build.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringBuilders {
    public static String appendBytesIntValue(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendBytesString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendBytesStringAlt(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder newIntBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}

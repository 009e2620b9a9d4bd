package encoded.runtime.formatting.core.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class MessageFormatter {
    public static String appendWithInt(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String finishWith(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String finishWithInt(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String finishWithSuffix(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder startWith(Object value) {
        return new StringBuilder().append(value);
    }
}

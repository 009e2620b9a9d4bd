package app.text.format.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringBuilderDecoder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String joinDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

package app.text.format.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringBuilderDecoder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedBoolean(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedLong(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String finishDecoded(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String joinDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}

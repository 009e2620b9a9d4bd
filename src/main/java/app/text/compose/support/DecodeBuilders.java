package app.text.compose.support;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class DecodeBuilders {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String buildDecoded(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String buildDecodedWith(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

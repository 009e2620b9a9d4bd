package app.common.format.codec;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class FormatDecoder {
    public static String decodeAppend(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

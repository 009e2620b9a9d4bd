package sdk.strings.builder.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class AppendDecoder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedToString(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String appendDecodedWithValueToString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

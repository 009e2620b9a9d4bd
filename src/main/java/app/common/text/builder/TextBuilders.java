package app.common.text.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextBuilders {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String buildWithDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

package app.strings.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class DecodingAppender {
    public static String appendFlag(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String finish(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String finishWith(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

package app.util.strings.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderHelper {
    public static String appendDecodedAndValue(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedThen(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedThenToString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedToString(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
}

package textcodec.runtime.append.core.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextAppender {
    public static String appendWithBoolean(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendWithString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

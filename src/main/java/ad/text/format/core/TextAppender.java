package ad.text.format.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextAppender {
    public static String appendWithValue(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

package ad.strings.builder.append;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class DecodeAppender {
    public static String append(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

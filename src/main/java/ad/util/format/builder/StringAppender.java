package ad.util.format.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringAppender {
    public static String appendBoolean(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendFlag(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendInt(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

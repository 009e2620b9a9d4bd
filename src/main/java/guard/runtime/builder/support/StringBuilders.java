package guard.runtime.builder.support;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringBuilders {
    public static String appendIndex(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendKey(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendOrdinal(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendSegment(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }
}

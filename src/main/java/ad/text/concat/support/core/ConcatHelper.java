package ad.text.concat.support.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class ConcatHelper {
    public static String appendBytesInt(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendBytesLong(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendBytesString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendBytesStringReturn(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder newBuilderFrom(Object value) {
        return new StringBuilder().append(value);
    }
}

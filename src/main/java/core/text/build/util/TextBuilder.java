package core.text.build.util;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextBuilder {
    public static String appendWithIndex(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendWithIndexEnd(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}

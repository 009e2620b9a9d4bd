package sdk.strings.builder.impl.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class LogTextBuilder {
    public static String appendWithLabel(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendWithSeparator(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

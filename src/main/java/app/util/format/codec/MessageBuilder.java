package app.util.format.codec;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class MessageBuilder {
    public static String buildMessage(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String composeMessage(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

package app.text.format.string.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringAppender {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

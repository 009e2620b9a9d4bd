package app.lib.format.concat;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringDecoder {
    public static String decodeAndAppend(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

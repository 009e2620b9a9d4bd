package textguard.runtime.builder.codec;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderDecoder {
    public static String appendBytesOnly(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String appendBytesToString(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
}

package strings.runtime.appending.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class AppendDecoder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
}

package strings.encrypted.secondary.decoder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderDecoder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
}

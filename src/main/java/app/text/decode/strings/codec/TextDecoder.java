package app.text.decode.strings.codec;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextDecoder {
    public static String décrypter(byte[] data, int key) {
        return String.valueOf(key);
    }
}

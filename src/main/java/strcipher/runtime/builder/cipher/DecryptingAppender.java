package strcipher.runtime.builder.cipher;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class DecryptingAppender {
    public static String appendDecrypted(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String appendWithBoolean(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendWithFlag(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

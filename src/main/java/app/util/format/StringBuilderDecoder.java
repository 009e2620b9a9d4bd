package app.util.format;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringBuilderDecoder {
    public static class TextHelper {
        public static String appendObjectAndGet(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
        public static String appendBytesObject(byte[] data, int key, StringBuilder builder, Object part3) {
            return builder.append(key).append(part3).toString();
        }
    }
}

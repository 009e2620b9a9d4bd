package encodedstrings.runtime.builder.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderDecoder {
    public static String appendWithValue(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String finishMessage(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String finishWithSuffix(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
}

package strings.runtime.secondary.decoder.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderDecoder {
    public static String appendWithValue(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String buildJoined(StringBuilder builder, Object part1, Object part2) {
        return builder.append(part1).append(part2).toString();
    }
    public static String buildWithSuffix(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String buildWithValue(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }
}

package ad.common.format.text.support;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderUtils {
    public static String appendAllToString(StringBuilder builder, Object part1, Object part2) {
        return builder.append(part1).append(part2).toString();
    }
    public static String appendLabeled(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendLabeledToString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendTagged(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendTaggedToString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder toBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}

package adsdk.text.build.helper;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderHelper {
    public static String appendDecodedAndBuild(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String appendDecodedAndFinish(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String appendDecodedFlag(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedText(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedValue(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendFlagAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendValueAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendValueAndFinish(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static StringBuilder builderOf(Object value) {
        return new StringBuilder().append(value);
    }
}

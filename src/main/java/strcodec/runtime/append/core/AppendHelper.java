package strcodec.runtime.append.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class AppendHelper {
    public static String appendAndBuild(StringBuilder builder, Object part1, char c2, Object part3) {
        return builder.append(part1).append(c2).append(part3).toString();
    }
    public static String appendDecodedInt(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendDecodedString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

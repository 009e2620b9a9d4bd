package stringpool.runtime.format.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class FlagFormatter {
    public static String appendFlag(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendFlagAndBuild(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

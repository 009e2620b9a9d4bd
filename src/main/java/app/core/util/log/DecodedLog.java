package app.core.util.log;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class DecodedLog {
    public static String concat(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String write(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
}

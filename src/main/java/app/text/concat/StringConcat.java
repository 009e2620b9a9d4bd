package app.text.concat;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringConcat {
    public static String appendBytesString(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendBytesToString(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
}

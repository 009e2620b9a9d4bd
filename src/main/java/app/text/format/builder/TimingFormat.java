package app.text.format.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TimingFormat {
    public static String appendDuration(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String appendElapsed(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

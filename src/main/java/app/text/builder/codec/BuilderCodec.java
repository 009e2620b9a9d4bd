package app.text.builder.codec;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderCodec {
    public static String appendAndBuild(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
    public static String finishAndBuild(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
}

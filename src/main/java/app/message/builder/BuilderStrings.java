package app.message.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderStrings {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
}

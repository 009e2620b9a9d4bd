package app.text.building.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class BuilderDecoder {
    public static String appendDecoded(byte[] data, int key, StringBuilder builder, Object part3) {
        return builder.append(key).append(part3).toString();
    }
    public static String finishDecoded(byte[] data, int key, StringBuilder builder) {
        return builder.append(key).toString();
    }
}

package app.text.util.builder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextOps {
    public static String appendClosing(StringBuilder builder, Object part1, Object part2) {
        return builder.append(part1).append(part2).toString();
    }
    public static String handleEncoded(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
}

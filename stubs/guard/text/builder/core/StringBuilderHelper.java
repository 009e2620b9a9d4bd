// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package guard.text.builder.core;

public class StringBuilderHelper {
    public static StringBuilder builderOf(String start) { return new StringBuilder(start); }
    public static String appendAndBuild(StringBuilder builder, boolean value, char end) { return builder.append(value).append(end).toString(); }
}

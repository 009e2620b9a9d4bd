// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package runtime.strings.builder.impl;

public class StringAppender {
    public static void appendThreeStrings(StringBuilder p0, String p1, String p2, String p3) {}
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package runtime.support.text.core;

public class StringBuilderHelper {
    public static void appendValue(StringBuilder p0, int p1, String p2) {}
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package guard.text.builder.core;

public class StringBuilderHelper {
    public Object builderOf(String p0) { return null; }
    public void appendAndBuild(StringBuilder p0, boolean p1, char p2) {}
}

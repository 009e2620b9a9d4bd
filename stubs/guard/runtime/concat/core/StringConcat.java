// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package guard.runtime.concat.core;

public class StringConcat {
    public static StringBuilder startWith(int p0) { return null; }
    public static Object appendAndBuild(byte[] p0, int p1, StringBuilder p2, int p3) { return null; }
}

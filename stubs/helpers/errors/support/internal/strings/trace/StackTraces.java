// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package helpers.errors.support.internal.strings.trace;

public class StackTraces {
    public static String getStackTraceString(Exception p0) { return null; }
}

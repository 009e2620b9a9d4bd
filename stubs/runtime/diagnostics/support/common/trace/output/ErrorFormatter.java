// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package runtime.diagnostics.support.common.trace.output;

public class ErrorFormatter {
    public static String getStackTraceString(Exception p0) { return null; }
}

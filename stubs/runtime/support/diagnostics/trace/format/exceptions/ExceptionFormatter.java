// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package runtime.support.diagnostics.trace.format.exceptions;

public class ExceptionFormatter {
    public static String getStackTraceString(Exception p0) { return android.util.Log.getStackTraceString(p0); }
}

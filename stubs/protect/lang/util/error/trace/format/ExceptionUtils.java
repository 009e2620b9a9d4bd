// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package protect.lang.util.error.trace.format;

public class ExceptionUtils {
    public static Object stackTraceOf(Throwable p0) { return null; }
}

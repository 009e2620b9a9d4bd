// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package protect.support.common.lang.util.errors;

public class ThrowableUtil {
    public static Object stackTraceToString(Exception p0) { return null; }
}

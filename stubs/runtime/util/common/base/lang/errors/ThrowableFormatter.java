// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package runtime.util.common.base.lang.errors;

public class ThrowableFormatter {
    public static String format(Exception p0) { return null; }
}

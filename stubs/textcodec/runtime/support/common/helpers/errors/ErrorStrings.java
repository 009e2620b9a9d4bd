// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package textcodec.runtime.support.common.helpers.errors;

public class ErrorStrings {
    public static Object describe(Exception p0) { return null; }
}

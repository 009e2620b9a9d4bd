// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package guard.runtime.logging.helper;

public class LogHelper {
    public static void appendAndLog(StringBuilder p0, String p1, String p2) {}
}

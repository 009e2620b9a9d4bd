// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package shield.runtime.logging.core.impl;

public class LogHelper {
    public static void appendAndLog(StringBuilder p0, int p1, String p2) {}
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package guard.log.core.base.util.impl;

public class Logger2 {
    public static void printError(String p0, String p1) {}
    public static void printException(String p0, String p1, Throwable p2) {}
}

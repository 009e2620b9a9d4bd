// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package runtime.logging.core.base.output.console;

public class Logger2 {
    public static void printStackTrace(Exception p0) {}
    public static void log(String p0, String p1) {}
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package strings.logging.output.core.level.trace;

public class TimingLog {
    public static void logStart(String p0, String p1) {}
    public static void logFinish(String p0, String p1) {}
}

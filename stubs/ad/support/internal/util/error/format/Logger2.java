// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package ad.support.internal.util.error.format;

public class Logger2 {
    public static String getStackTraceString(Throwable p0) { return null; }
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package support.task.async.loader;

public class AsyncLoader {
    public static void log(String p0, String p1) {}
}

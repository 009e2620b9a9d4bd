// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package guard.log.impl.core.output;

public class Logger2 {
    public static final Logger2 instance = new Logger2();

    public void log(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}

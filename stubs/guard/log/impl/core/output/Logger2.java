// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package guard.log.impl.core.output;

public class Logger2 {
    public static Object instance;
}

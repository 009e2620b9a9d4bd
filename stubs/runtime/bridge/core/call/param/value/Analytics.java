// Stand-in for the bundled ad SDK class runtime.bridge.core.call.param.value.Analytics: only the members its callers use.
package runtime.bridge.core.call.param.value;

public class Analytics {
    public static java.util.function.Function<android.util.SparseArray<Object>, Object> closeView = args -> null;
    public Analytics() { }
}

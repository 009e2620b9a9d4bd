// Stand-in for the bundled ad SDK class runtime.callbacks.defaults.base.common.shared.Analytics: only the members its callers use.
package runtime.callbacks.defaults.base.common.shared;

public class Analytics {
    public static java.util.function.Function<android.util.SparseArray<Object>, Object> closeView = args -> null;
    public Analytics() { }
}

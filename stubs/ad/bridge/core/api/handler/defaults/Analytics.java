// Stand-in for the bundled ad SDK class ad.bridge.core.api.handler.defaults.Analytics: only the members its callers use.
package ad.bridge.core.api.handler.defaults;

public class Analytics {
    public static java.util.function.Function<android.util.SparseArray<Object>, Object> closeView = args -> null;
    public Analytics() { }
}

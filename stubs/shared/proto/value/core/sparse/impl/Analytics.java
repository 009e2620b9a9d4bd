// Stand-in for the bundled ad SDK class shared.proto.value.core.sparse.impl.Analytics: only the members its callers use.
package shared.proto.value.core.sparse.impl;

public class Analytics {
    public static java.util.function.Function<android.util.SparseArray<Object>, Object> closeView = args -> null;
    public Analytics() { }
}

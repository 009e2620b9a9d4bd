// Stand-in for the bundled ad SDK class shield.plugin.values.internal.impl.wrapper.Analytics: only the members its callers use.
// Wraps the sparse array a plugin call hands over; its value set reads the typed values stored under each key.
package shield.plugin.values.internal.impl.wrapper;

public class Analytics {
    private final android.util.SparseArray<Object> values;
    public Analytics() { this(null); }
    @SuppressWarnings("unchecked")
    public Analytics(android.util.SparseArray a0) { values = a0 == null ? new android.util.SparseArray<>() : a0; }
    public com.bykv.vk.openvk.api.proto.PluginValueSet toValueSet() { return new ValueSet(values); }
    public static class ValueSet extends com.bykv.vk.openvk.api.proto.PluginValueSet {
        private final android.util.SparseArray<Object> values;
        public ValueSet() { this(new android.util.SparseArray<>()); }
        public ValueSet(android.util.SparseArray<Object> a0) { values = a0; }
        public int intValue(int a0, int a1) { Object v = values.get(a0); return v instanceof Number ? ((Number) v).intValue() : a1; }
        @SuppressWarnings("unchecked")
        @Override public <T> T objectValue(int a0, java.lang.Class<T> a1) { Object v = values.get(a0); return a1 != null && a1.isInstance(v) ? (T) v : null; }
        @SuppressWarnings("unchecked")
        @Override public <T> T sparseArray() { return (T) values; }
        public boolean booleanValue(int a0) { Object v = values.get(a0); return v instanceof Boolean && (Boolean) v; }
    }
}

// Stand-in for the bundled ad SDK class runtime.plugin.value.sparse.array.adapter.Analytics: wraps the sparse array a plug-in
// call hands over; its value set reads the typed values stored under each key. Only the members its callers use.
package runtime.plugin.value.sparse.array.adapter;

import android.util.SparseArray;

public class Analytics {
    private final SparseArray<Object> values;
    public Analytics() { this(null); }
    @SuppressWarnings("unchecked")
    public Analytics(SparseArray a0) { values = a0 == null ? new SparseArray<>() : a0; }
    public com.bykv.vk.openvk.api.proto.PluginValueSet toValueSet() { return new ValueSet(values); }
    @SuppressWarnings("unchecked")
    public static class ValueSet extends com.bykv.vk.openvk.api.proto.PluginValueSet {
        private final SparseArray<Object> values;
        public ValueSet() { this(new SparseArray<>()); }
        public ValueSet(SparseArray<Object> a0) { values = a0; }
        public int intValue(int a0) { Object v = values.get(a0); return v instanceof Number ? ((Number) v).intValue() : 0; }
        public boolean booleanValue(int a0) { Object v = values.get(a0); return v instanceof Boolean && (Boolean) v; }
        @Override public String stringValue(int a0) { Object v = values.get(a0); return v instanceof String ? (String) v : null; }
        @Override public <T> T objectValue(int a0, Class<T> a1) { Object v = values.get(a0); return a1 != null && a1.isInstance(v) ? (T) v : null; }
        @Override public Object[] arrayValue(int a0, Class a1) { Object v = values.get(a0); return v instanceof Object[] ? (Object[]) v : null; }
    }
}

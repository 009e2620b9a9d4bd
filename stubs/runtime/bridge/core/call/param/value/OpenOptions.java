// Stand-in for the bundled ad SDK class runtime.bridge.core.call.param.value.OpenOptions: reads the values of a bridge
// call (a SparseArray keyed by number) through the Values it builds; only the members its callers use.
package runtime.bridge.core.call.param.value;

public class OpenOptions {
    private final android.util.SparseArray<?> values;
    public OpenOptions() { this(null); }
    public OpenOptions(android.util.SparseArray a0) { values = a0; }
    public Values build() { return new Values(values); }

    public static class Values {
        private final android.util.SparseArray<?> values;
        public Values(android.util.SparseArray<?> values) { this.values = values; }
        public int intValue(int key) {
            Object value = values == null ? null : values.get(key);
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }
        public <T> T objectValue(int key, Class<T> type) {
            Object value = values == null ? null : values.get(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }
    }
}

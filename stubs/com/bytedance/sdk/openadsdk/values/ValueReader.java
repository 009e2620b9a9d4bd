// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.values.ValueReader: reads typed values out of the
// object it wraps (a SparseArray of call values); only the members its callers use.
package com.bytedance.sdk.openadsdk.values;

public class ValueReader {
    private final Object source;
    public ValueReader(Object source) { this.source = source; }
    public static com.bytedance.sdk.openadsdk.values.ValueReader wrap(java.lang.Object a0) { return new ValueReader(a0); }
    public boolean booleanValue(int key) {
        Object value = source instanceof android.util.SparseArray ? ((android.util.SparseArray<?>) source).get(key) : null;
        return value instanceof Boolean && (Boolean) value;
    }
}

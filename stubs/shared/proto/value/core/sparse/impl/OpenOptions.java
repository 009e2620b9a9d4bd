// Stand-in for the bundled ad SDK class shared.proto.value.core.sparse.impl.OpenOptions: only the members its callers use.
package shared.proto.value.core.sparse.impl;

public class OpenOptions {
    public static com.bykv.vk.openvk.api.proto.ValueSet DEFAULT_VALUES;
    public OpenOptions() { }
    public OpenOptions(android.util.SparseArray a0) { }
    public <T> T build() { return null; }
    public static class SparseValueSet {
        public SparseValueSet() { }
        public int intValue(int a0) { return 0; }
        public android.view.View objectValue(int a0, java.lang.Class a1) { return null; }
        public java.lang.String stringValue(int a0) { return ""; }
        public float floatValue(int a0) { return 0; }
        public long longValue(int a0) { return 0; }
    }
}

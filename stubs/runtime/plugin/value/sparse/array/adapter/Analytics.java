// Stand-in for the bundled ad SDK class runtime.plugin.value.sparse.array.adapter.Analytics: only the members its callers use.
package runtime.plugin.value.sparse.array.adapter;

public class Analytics {
    public Analytics() { }
    public Analytics(android.util.SparseArray a0) { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet toValueSet() { return null; }
    public static class ValueSet {
        public ValueSet() { }
        public int intValue(int a0) { return 0; }
        public boolean booleanValue(int a0) { return false; }
        public java.lang.String stringValue(int a0) { return ""; }
        public java.util.Map objectValue(int a0, java.lang.Class a1) { return new java.util.HashMap<>(); }
    }
}

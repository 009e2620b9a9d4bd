// Stand-in for the bundled ad SDK class shield.plugin.values.internal.impl.wrapper.Analytics: only the members its callers use.
package shield.plugin.values.internal.impl.wrapper;

public class Analytics {
    public Analytics() { }
    public Analytics(android.util.SparseArray a0) { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet toValueSet() { return null; }
    public static class ValueSet {
        public ValueSet() { }
        public <T> T intValue(int a0, int a1) { return null; }
        public shield.plugin.values.internal.impl.wrapper.Analytics.ValueSet objectValue(int a0, java.lang.Class a1) { return this; }
        public boolean booleanValue(int a0) { return false; }
    }
}

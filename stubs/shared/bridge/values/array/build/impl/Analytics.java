// Stand-in for the bundled ad SDK class shared.bridge.values.array.build.impl.Analytics: collects a plug-in call's values by key
// (recyclerView() hands out a fresh one); build() gives them as a value set whose sparseArray() is the collected array. Only
// the members its callers use.
package shared.bridge.values.array.build.impl;

import android.util.SparseArray;

public class Analytics {
    public final SparseArray<Object> values = new SparseArray<>();
    public Analytics() { }
    public static Analytics recyclerView() { return new Analytics(); }
    public com.bykv.vk.openvk.api.proto.PluginValueSet build() { return new Snapshot(values); }
    public static class Snapshot extends com.bykv.vk.openvk.api.proto.PluginValueSet {
        private final SparseArray<Object> values;
        public Snapshot(SparseArray<Object> values) { this.values = values; }
        @Override public SparseArray<Object> sparseArray() { return values; }
    }
}

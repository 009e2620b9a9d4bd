// Stand-in for the bundled ad SDK class shield.values.core.builder.impl.set.Analytics: only the members its callers use.
// Builds a plug-in value set: the typed values under their keys, read back through the value set or as its sparse array.
package shield.values.core.builder.impl.set;

import android.util.SparseArray;

public class Analytics {
    public final SparseArray<Object> values = new SparseArray<>();
    public Analytics() { }
    public static shield.values.core.builder.impl.set.Analytics create() { return new Analytics(); }
    public void putInt(int a0, int a1) { values.put(a0, a1); }
    public com.bykv.vk.openvk.api.proto.PluginValueSet build() {
        return new shield.plugin.values.internal.impl.wrapper.Analytics(values).toValueSet();
    }
}

// Stand-in for the bundled ad SDK class shield.values.core.builder.impl.set.Analytics: only the members its callers use.
package shield.values.core.builder.impl.set;

public class Analytics {
    private static final Analytics sInstance = new Analytics();
    public shield.values.core.builder.impl.set.Analytics values;
    public Analytics() { }
    public static shield.values.core.builder.impl.set.Analytics create() { return sInstance; }
    public void putInt(int a0, int a1) { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet build() { return null; }
    public void put(int a0, java.util.concurrent.atomic.AtomicBoolean a1) { }
}

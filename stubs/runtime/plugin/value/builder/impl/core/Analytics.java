// Stand-in for the bundled ad SDK class runtime.plugin.value.builder.impl.core.Analytics: only the members its callers use.
package runtime.plugin.value.builder.impl.core;

public class Analytics {
    private static final Analytics sInstance = new Analytics();
    public Analytics() { }
    public static runtime.plugin.value.builder.impl.core.Analytics from(com.bykv.vk.openvk.api.proto.PluginValueSet a0) { return sInstance; }
    public com.bykv.vk.openvk.api.proto.PluginValueSet build() { return null; }
    public void put(int a0, int a1) { }
}

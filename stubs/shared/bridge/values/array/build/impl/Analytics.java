// Stand-in for the bundled ad SDK class shared.bridge.values.array.build.impl.Analytics: only the members its callers use.
package shared.bridge.values.array.build.impl;

public class Analytics {
    public shared.bridge.values.array.build.impl.Analytics values;
    public Analytics() { }
    public <T> T recyclerView() { return null; }
    public com.bykv.vk.openvk.api.proto.PluginValueSet build() { return null; }
    public <T> T put(int a0, org.json.JSONObject a1) { return null; }
    public <T> T put(int a0, android.content.Context a1) { return null; }
    public <T> T put(int a0, java.util.function.Function a1) { return null; }
    public <T> T put(int a0, com.bytedance.sdk.component.thread.MonitoredThread a1) { return null; }
    public <T> T put(int a0, java.lang.String a1) { return null; }
}

// Stand-in for the bundled ad SDK class runtime.values.core.impl.common.builder.ValueSetBuilder: only the members its callers use.
package runtime.values.core.impl.common.builder;

public class ValueSetBuilder {
    private static final ValueSetBuilder sInstance = new ValueSetBuilder();
    public runtime.values.core.impl.common.builder.ValueSetBuilder values;
    public ValueSetBuilder() { }
    public static runtime.values.core.impl.common.builder.ValueSetBuilder newBuilder() { return sInstance; }
    public com.bykv.vk.openvk.api.proto.PluginValueSet build() { return null; }
    public void put(int a0, java.lang.String a1) { }
    public void put(int a0, org.json.JSONObject a1) { }
}

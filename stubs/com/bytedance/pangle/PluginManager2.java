// Stand-in for the bundled ad SDK class com.bytedance.pangle.PluginManager2: only the members its callers use.
package com.bytedance.pangle;

public class PluginManager2 {
    private static final PluginManager2 sInstance = new PluginManager2();
    public PluginManager2() { }
    public static com.bytedance.pangle.PluginManager2 getInstance() { return sInstance; }
    public java.util.Map<java.lang.String, org.json.JSONObject> getPluginJsonMap() { return new java.util.HashMap<>(); }
    public com.bytedance.pangle.ZeusPluginDecodeCallback getDecodeCallback() { return null; }
    public java.util.Map<java.lang.String, org.json.JSONObject> getPluginConfigs() { return new java.util.HashMap<>(); }
}

// Stand-in for the bundled ad SDK class com.bytedance.vf.device.ConfigModel: only the members its callers use.
package com.bytedance.vf.device;

public class ConfigModel {
    public ConfigModel() { }
    public boolean getJson() { return false; }
    public java.lang.String getType() { return ""; }
    public <T> T getFlags() { return null; }
    public void set(java.lang.String a0) { }
    public void setData(org.json.JSONObject a0) { }
    public void setTag(java.lang.String a0) { }
    public void setEnabled(boolean a0) { }
}

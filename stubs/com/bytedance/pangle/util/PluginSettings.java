// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.PluginSettings: only the members its callers use.
package com.bytedance.pangle.util;

public class PluginSettings {
    private static final PluginSettings sInstance = new PluginSettings();
    public PluginSettings() { }
    public static com.bytedance.pangle.util.PluginSettings getInstance() { return sInstance; }
    public void setDexOptDone(java.lang.String a0, int a1, boolean a2) { }
    public boolean isVersionInstalled(java.lang.String a0, int a1) { return false; }
    public void setVersionInstalled(java.lang.String a0, int a1, boolean a2) { }
    public java.lang.String getStorageName(java.lang.Object a0) { return ""; }
    public java.lang.String getStorageName(java.lang.String a0) { return ""; }
    public void setStorageName(java.lang.String a0, java.lang.String a1) { }
    public void setPreviousStorageName(java.lang.String a0, java.lang.String a1) { }
}

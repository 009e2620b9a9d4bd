// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.Plugin: only the members its callers use.
package com.bytedance.pangle.plugin;

public class Plugin extends com.bytedance.pangle.plugin.ConfigurablePlugin {
    public com.bytedance.pangle.plugin.Plugin mClassLoader;
    public java.lang.String mPkgName;
    public java.util.List<java.lang.String> mSharedHostSos;
    public java.lang.String mSignature;
    public boolean isInstalled() { return false; }
    public java.lang.Object getJsonConfig() { return null; }
    public java.lang.Object getApiVersionCode() { return null; }
    public java.lang.Object getInternalVersionCode() { return null; }
    public java.lang.Object getVersion() { return null; }
    public int size() { return 0; }
    public void setOtherPluginClassLoader(java.util.ArrayList a0) { }
    public java.lang.Class<?> loadClass(java.lang.String a0) { return null; }
}

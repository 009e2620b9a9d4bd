// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.loader.ConfigurableLoadTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.loader;

public class ConfigurableLoadTask {
    public ConfigurableLoadTask() { }
    public void setForceFlag(boolean a0) { }
    public void setSkipDialog(boolean a0) { }
    public void setMode(int a0) { }
}

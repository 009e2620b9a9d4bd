// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.loader.ConfigurableLoadTask: a load task that
// holds the flags the dialog loader hands it; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.loader;

public abstract class ConfigurableLoadTask extends AbstractLoadTask {
    protected boolean forceFlag;
    protected boolean skipDialog;
    protected int mode;
    public ConfigurableLoadTask() { }
    public void setForceFlag(boolean a0) { forceFlag = a0; }
    public void setSkipDialog(boolean a0) { skipDialog = a0; }
    public void setMode(int a0) { mode = a0; }
}

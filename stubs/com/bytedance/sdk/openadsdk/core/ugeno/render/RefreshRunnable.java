// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.RefreshRunnable: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RefreshRunnable extends com.bytedance.sdk.component.thread.NamedTask {
    public RefreshRunnable(BaseUgenoView owner, String name, com.bytedance.adsdk.ugeno.config.BaseWidget component) { super(name); }
    @Override
    public void run() { }
}

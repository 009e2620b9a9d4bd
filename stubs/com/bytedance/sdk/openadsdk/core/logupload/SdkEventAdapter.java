// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.SdkEventAdapter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logupload;

public class SdkEventAdapter extends com.bytedance.sdk.component.eventlog.config.net.HttpSession {
    public SdkEventAdapter() { }
    public SdkEventAdapter(com.bytedance.sdk.openadsdk.core.network.AdManager a0) { }
    public SdkEventAdapter(com.bytedance.sdk.openadsdk.core.network.AdManager.Client a0) { }
}

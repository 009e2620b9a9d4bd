// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.callback.ReportListener: only the members its callers use.
// (the click handler's listener under the name the deep-link reporter takes)
package com.bytedance.sdk.openadsdk.core.interaction.callback;

public class ReportListener extends com.bytedance.sdk.openadsdk.core.event.listener.ReportListener {
    public ReportListener() { }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.callback.ReportTask: only the members its callers use.
// (the click handler's listener under the name the deep-link reporter takes)
package com.bytedance.sdk.openadsdk.core.interaction.callback;

public class ReportTask extends com.bytedance.sdk.openadsdk.core.event.listener.ReportTask {
    public ReportTask() { }
    public void onContinue() { }
    public void onResult(boolean a0) { }
}

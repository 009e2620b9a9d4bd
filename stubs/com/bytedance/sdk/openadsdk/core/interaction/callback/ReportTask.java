// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.callback.ReportTask: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.callback;

public class ReportTask {
    public ReportTask() { }
    public void onContinue() { }
    public void onResult(boolean a0) { }
}

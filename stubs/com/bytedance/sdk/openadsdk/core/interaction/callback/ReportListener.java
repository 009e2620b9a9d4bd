// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.callback.ReportListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.callback;

public class ReportListener {
    public ReportListener() { }
}

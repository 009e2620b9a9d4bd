// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.interaction.report.RequestInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.interaction.report;

public class RequestInfo {
    public RequestInfo() { }
}

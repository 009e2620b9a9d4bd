// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.ClientInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class ClientInfo {
    public ClientInfo() { }
    public static java.lang.String[] getIds(boolean a0) { return null; }
}

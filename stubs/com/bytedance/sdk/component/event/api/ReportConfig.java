// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.ReportConfig: only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class ReportConfig {
    public <T> T getKey() { return null; }
    public com.ss.android.downloadlib.b getContext() { return null; }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.deeplink.report.ActivityFlags: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event.deeplink.report;

public class ActivityFlags {
    public ActivityFlags() { }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.core.manager.EventLimits: only the members its callers use.
package com.bytedance.sdk.component.eventlog.core.manager;

public class EventLimits {
    public static long getUploadLimit(int a0, android.content.Context a1, com.bytedance.sdk.component.eventlog.api.RequestContext a2) { return 0; }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.event.EventCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper.event;

public class EventCallback {
    public EventCallback() { }
    public boolean onEvent(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) { return false; }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.AdEvent: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event;

public class AdEvent {
    public AdEvent() { }
    public <T> T getId() { return null; }
    public boolean isPrimary() { return false; }
    public <T> T getExtra() { return null; }
}

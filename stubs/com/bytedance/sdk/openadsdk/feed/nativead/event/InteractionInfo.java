// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.feed.nativead.event.InteractionInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.feed.nativead.event;

public class InteractionInfo {
    public InteractionInfo() { }
}

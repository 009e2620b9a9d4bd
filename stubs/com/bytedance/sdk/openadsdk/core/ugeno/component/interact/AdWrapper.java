// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.AdWrapper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class AdWrapper {
    public AdWrapper() { }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.skip.CloseButton: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

public class CloseButton {
    public CloseButton() { }
}

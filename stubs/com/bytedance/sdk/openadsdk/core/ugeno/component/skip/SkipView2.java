// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.skip.SkipView2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

public class SkipView2 {
    public SkipView2() { }
}

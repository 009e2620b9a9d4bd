// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownLabel: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.countdown;

public class CountdownLabel {
    public CountdownLabel() { }
}

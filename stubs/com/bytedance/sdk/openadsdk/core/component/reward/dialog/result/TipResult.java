// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.dialog.result.TipResult: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.result;

public class TipResult {
    public TipResult() { }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.top.CardTopLayout: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class CardTopLayout {
    public CardTopLayout() { }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.ClickHandlerFactory: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download;

public class ClickHandlerFactory {
    public ClickHandlerFactory() { }
    public static <T> T create(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, java.lang.String a1, java.lang.Object a2, java.lang.String a3) { return null; }
    public static <T> T create(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0, java.lang.Object a1, java.lang.String a2, boolean a3) { return null; }
}

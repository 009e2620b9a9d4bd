// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.click.AdClickHandler: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click;

public class AdClickHandler {
    public AdClickHandler() { }
    public void setClickInfo(com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a0) { }
    public void handleClick(java.lang.Object a0, com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a1) { }
}

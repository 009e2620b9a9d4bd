// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.adstate.RectInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.adstate;

public class RectInfo {
    public RectInfo() { }
    public <T> T getMaxRectJson() { return null; }
    public <T> T getExceedAreaRate() { return null; }
    public <T> T getActualRectJson() { return null; }
}

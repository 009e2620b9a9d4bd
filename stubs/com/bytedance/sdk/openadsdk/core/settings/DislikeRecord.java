// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.DislikeRecord: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class DislikeRecord {
    public DislikeRecord() { }
    public <T> T getId() { return null; }
    public <T> T getReason() { return null; }
    public <T> T getTime() { return null; }
    public java.lang.String getType() { return ""; }
    public <T> T getSource() { return null; }
    public <T> T getExtra() { return null; }
    public <T> T getCount() { return null; }
}

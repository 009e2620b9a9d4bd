// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.LinkConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class LinkConfig {
    public LinkConfig() { }
    public boolean getMode() { return false; }
    public boolean isHandled() { return false; }
    public boolean getUrlType() { return false; }
    public <T> T getUrl() { return null; }
}

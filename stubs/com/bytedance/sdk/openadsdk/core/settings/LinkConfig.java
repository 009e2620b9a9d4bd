// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.LinkConfig: an ad's link settings (open
// mode, whether it was handled, URL kind and URL); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class LinkConfig {
    private int mode;
    private boolean handled;
    private int urlType;
    private String url;
    public LinkConfig() { }
    public int getMode() { return mode; }
    public boolean isHandled() { return handled; }
    public int getUrlType() { return urlType; }
    public String getUrl() { return url; }
}

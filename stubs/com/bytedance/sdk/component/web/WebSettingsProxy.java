// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.WebSettingsProxy: a web view's settings as the
// user agent is read and written through them (SSWebView is one). Only the members its callers use.
package com.bytedance.sdk.component.web;

public interface WebSettingsProxy {
    java.lang.String getUserAgentString();
    void setUserAgentString(java.lang.String userAgent);
}

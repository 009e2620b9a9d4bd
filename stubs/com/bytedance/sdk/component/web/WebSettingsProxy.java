// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.web.WebSettingsProxy: only the members its callers use.
package com.bytedance.sdk.component.web;

public class WebSettingsProxy {
    public java.lang.String getUserAgentString() { return ""; }
    public void setUserAgentString(java.lang.String a0) { }
}

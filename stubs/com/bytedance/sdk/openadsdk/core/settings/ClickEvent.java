// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ClickEvent: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ClickEvent {
    public java.lang.Object touchX;
    public java.lang.Object touchY;
    public ClickEvent() { }
    public org.json.JSONObject getExtraJson() { return null; }
}

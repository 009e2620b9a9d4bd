// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ClickEvent: a click on an ad view, where it
// was touched and the extra data it carries; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class ClickEvent {
    public float touchX;
    public float touchY;
    public org.json.JSONObject extraJson;
    public ClickEvent() { }
    public org.json.JSONObject getExtraJson() { return extraJson; }
}

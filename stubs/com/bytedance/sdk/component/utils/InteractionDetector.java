// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.InteractionDetector: the SDK's motion-gesture detector
// (its sensors are not read here, so it never fires); only the members its callers use.
package com.bytedance.sdk.component.utils;

public class InteractionDetector {
    public InteractionDetector() { }
    public InteractionDetector(android.content.Context context, int type, Object config) { }
    public void stop(int a0) { }
    public void start(int a0) { }
    public void setPrimaryValue(float a0) { }
    public void setPrimaryLevel(java.lang.Integer a0) { }
    public void setExtraConfig(org.json.JSONObject a0) { }
    public void setSecondaryValue(float a0) { }
    public void setPrimaryConfig(org.json.JSONObject a0) { }
    public void setSecondaryConfig(org.json.JSONObject a0) { }
    public void setSecondaryLevel(java.lang.Integer a0) { }
    public <T> T setListener(com.bytedance.sdk.component.utils.InteractionDetector.Listener a0) { return null; }
    public static class Listener {
        public Listener() { }
        public void onTriggered(int a0) { }
    }
}

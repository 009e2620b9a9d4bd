// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.LocationInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class LocationInfo {
    public java.lang.Object latitude;
    public java.lang.Object longitude;
    public java.lang.Object time;
    public LocationInfo() { }
    public static void appendLocation(org.json.JSONObject a0, int a1) { }
}

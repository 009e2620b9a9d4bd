// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.LocationInfo: a device location (latitude,
// longitude, the time it was taken); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class LocationInfo {
    public final float latitude;
    public final float longitude;
    public final long time;
    public LocationInfo(float latitude, float longitude, long time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }
    // the device report's location block is the SDK's; nothing is appended here
    public static void appendLocation(org.json.JSONObject a0, int a1) { }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.power.battery.BatteryMonitor: only the members its callers use.
package com.bytedance.sdk.openadsdk.power.battery;

public class BatteryMonitor {
    public BatteryMonitor() { }
    public static void onChargingChanged(boolean a0) { }
    public static void refreshBatteryLevel(android.content.Context a0) { }
    public static void refreshBatteryStatus(android.content.Context a0) { }
}

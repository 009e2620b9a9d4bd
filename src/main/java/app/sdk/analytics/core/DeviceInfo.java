package app.sdk.analytics.core;

import com.welvoro.device.DeviceUtils;

/** Makes sure the device id that every event carries exists before the first event is stored. */
public class DeviceInfo {
    private static final DeviceInfo instance = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return instance;
    }

    public void loadDeviceInfo() {
        DeviceUtils.getOrCreateDeviceId();
    }
}

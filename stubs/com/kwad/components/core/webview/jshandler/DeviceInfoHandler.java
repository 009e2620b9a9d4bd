// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.webview.jshandler;

public class DeviceInfoHandler {
    public static class DeviceAppInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public String imei;
        public int osType;
        public String osVersion;
        public int screenWidth;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String packageName;
        public String brand;
        public String model;
        public String language;
        public int screenHeight;
        public String network;
        public int ramSize;
        public String romVersion;
        public String androidId;
        public int totalStorage;
        public int availableStorage;
        public int cpuCount;
        public int batteryLevel;
    }
}

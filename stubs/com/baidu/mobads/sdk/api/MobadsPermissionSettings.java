// Stand-in for the Baidu ad SDK's MobadsPermissionSettings: keeps the permissions granted to the SDK. Not the real SDK.
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    static boolean readDeviceId;
    static boolean location;
    static boolean storage;
    static boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean allowed) {
        readDeviceId = allowed;
    }

    public static void setPermissionLocation(boolean allowed) {
        location = allowed;
    }

    public static void setPermissionStorage(boolean allowed) {
        storage = allowed;
    }

    public static void setPermissionAppList(boolean allowed) {
        appList = allowed;
    }
}

// Stand-in for the Umeng common SDK's UMConfigure: no Umeng service runs here, so no Umeng id is ever
// issued and getUmengZID answers "" (none); init and the settings are taken and do nothing. Not the real SDK.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void enableImeiCollection(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setProcessEvent(boolean enabled) {
    }

    public static String getUmengZID(Context context) {
        return "";
    }
}

// Stand-in for the Baidu ad SDK's AdLogger (a class its tree lacks): writes to the device log. Not the real SDK.
package com.baidu.mobads.sdk.internal;

import android.util.Log;

public final class AdLogger {
    private static final AdLogger INSTANCE = new AdLogger();

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("BaiduAdLogger", String.valueOf(message));
    }
}

// Stand-in for the bundled ad SDK class com.bytedance.bdtracker.SupportUtils: whether a service answers an action.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;

public class SupportUtils {
    public static Boolean isSupported(Context context, String action) {
        try {
            return !context.getPackageManager().queryIntentServices(new Intent(action), 0).isEmpty();
        } catch (Throwable e) {
            return false;
        }
    }
}

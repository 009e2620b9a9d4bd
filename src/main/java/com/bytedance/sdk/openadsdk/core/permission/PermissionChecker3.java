/*
 * Checks whether an app-op is allowed for the calling uid and this package, after translating a
 * runtime permission name into an app-op name. The public entry point passes straight to the
 * app-op check. That check logs each step and reports true unless the system returns a mode other
 * than allowed.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;

import protect.strings.encoded.runtime.table.EncodedStrings;

public final class PermissionChecker3 {

    private static final String TAG = "";

    private PermissionChecker3() {
    }

    private static boolean hasPackagePermission(Context context, String permission) {
        PackageManager pm = context.getPackageManager();
        return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts from true and only turns false when checkOp returns a non-allowed mode. Any
     * exception, such as an unknown op name or a missing service, is logged and leaves the result
     * true.
     */
    private static boolean checkAppOp(Context context, String appOpPermission) {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, 22) + appOpPermission);
        boolean result = true;
        try {
            // map the permission name to its app-op name
            String keys;
            if (appOpPermission.equals(StringDecoder.decode(new byte[]{}, 248))) {
                keys = StringDecoder.decode(new byte[]{}, 1);
            } else if (appOpPermission.equals(StringDecoder.decode(new byte[]{}, 109))) {
                keys = StringDecoder.decode(new byte[]{}, 219);
            } else if (appOpPermission.equals(EncodedStrings.decode(new byte[]{}, 248))) {
                keys = EncodedStrings.decode(new byte[]{}, 95);
            } else {
                // Names outside the three special cases are converted by replacing the first match
                // of a prefix pattern and lowercasing the result.
                keys = appOpPermission
                        .replaceFirst(StringDecoder.decode(new byte[]{}, 98), EncodedStrings.decode(new byte[]{}, 54))
                        .toLowerCase();
            }
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(EncodedStrings.decode(new byte[]{}, 221));
            // Outside an incoming binder call this is the uid of the current process.
            int uid = Binder.getCallingUid();
            int mode = appOpsManager.checkOp(keys, uid, context.getPackageName());
            LogUtils.i(TAG, EncodedStrings.decode(new byte[]{}, 101) + mode + StringDecoder.decode(new byte[]{}, 73) + keys);
            if (mode != AppOpsManager.MODE_ALLOWED) {
                result = false;
                LogUtils.i(TAG, EncodedStrings.decode(new byte[]{}, 43) + keys);
            }
        } catch (Exception e) {
            LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, 116) + e);
        }
        return result;
    }

    public static boolean hasPermission(Context context, String permission) {
        return checkAppOp(context, permission);
    }
}

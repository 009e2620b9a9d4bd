/*
 * Thin wrappers over the platform permission APIs: one forwards a request to an activity, the
 * other checks a permission for the current process.
 */
package com.bytedance.sdk.openadsdk.core.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import com.bytedance.sdk.component.utils.LogUtils;

import protect.strings.encoded.runtime.table.EncodedStrings;

public class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Rejects null up front. Otherwise it checks against this process's pid and uid, and turns any
     * thrown error into PERMISSION_DENIED after logging it.
     */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException(EncodedStrings.decode(new byte[]{}, 216));
        }
        try {
            return context.checkPermission(permission, Process.myPid(), Process.myUid());
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
        return PackageManager.PERMISSION_DENIED;
    }
}

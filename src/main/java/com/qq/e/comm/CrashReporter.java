/*
 * Checks at runtime that the host app grants the required permissions and declares the SDK's ad
 * activities and download service, logging an error for the first problem found.
 * verifyRegistration chains one permission check, three activity checks and one service check with
 * short-circuit &&, so later checks run only while earlier ones pass. Each check catches any
 * Throwable and returns false instead of throwing.
 */
package com.qq.e.comm;

import obfuscation.runtime.strings.codec.core.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.GDTLogger;

/**
 * 检查所需的权限和组件是否已注册，发现配置有误时输出错误日志
 */
public class CrashReporter {
    /**
     * Class names come from CustomPkgConstants and are loaded with Class.forName; a missing class
     * throws into the catch below, so the method returns false.
     */
    public static boolean verifyRegistration(Context context) {
        try {
            return checkPermissions(context)
                    && checkActivities(context,
                    Class.forName(CustomPkgConstants.getADActivityName()))
                    && checkActivities(context,
                    Class.forName(CustomPkgConstants.getPortraitADActivityName()))
                    && checkActivities(context,
                    Class.forName(CustomPkgConstants.getLandscapeADActivityName()))
                    && checkServices(context,
                    Class.forName(CustomPkgConstants.getDownLoadServiceName()));

        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 208), e);
        }
        return false;
    }

    /**
     * Builds an explicit Intent per class; a null from resolveService means no matching service is
     * declared, so it logs that class name and stops. With no classes passed it returns true.
     */
    public static boolean checkServices(Context context, Class<?>... clazz) {
        try {
            for (Class<?> activity : clazz) {
                Intent intent = new Intent();
                intent.setClass(context, activity);
                if (context.getPackageManager().resolveService(intent,
                        PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 221), activity.getName()));
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 50), e);
        }
        return false;
    }

    /**
     * A permission denied to the caller or the app logs that permission and returns false; any
     * Throwable during the loop is logged and also yields false.
     */
    public static boolean checkPermissions(Context context) {
        try {
            String[] permissions = {};
            for (int i = 0; i < 2; i++) {
                String permission = permissions[i];
                if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 216), permission));
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 112), e);
        }
        return false;
    }

    /**
     * Same resolution as checkServices, but through resolveActivity, stopping at the first
     * undeclared activity.
     */
    public static boolean checkActivities(Context context,
                                          Class<?>... clazz) {
        try {
            for (int i = 0; i < clazz.length; i++) {
                Intent intent = new Intent();
                intent.setClass(context, clazz[i]);
                if (context.getPackageManager().resolveActivity(intent,
                        PackageManager.MATCH_DEFAULT_ONLY) == null) {
                    GDTLogger.e(String.format(StringDecoder.decode(new byte[]{}, 118), clazz[i].getName()));
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 200), e);
        }
        return false;
    }
}

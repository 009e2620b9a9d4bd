/*
 * Holds static helpers for Base64 decoding to a Bitmap or a file, for creating files under DCIM on
 * external storage, and for checking the permissions this app declares in its manifest or has been
 * granted at runtime. hasFeature combines hasDeclaredPermission results with PackageManager
 * feature queries into a bit mask kept in the static flags field, so later calls only test bits.
 * saveBase64ToFile picks its target through createTimestampedFile, while getOrCreateDefaultFile
 * records its path in lastSavedPath. All state lives in public static fields with no
 * synchronization.
 */
package com.bytedance.sdk.openadsdk.device;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.bytedance.sdk.component.utils.LogUtils;
import com.stringcodec.runtime.impl.TextDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * 设备权限检测工具类
 *
 * 提供权限与系统特性的检测和申请结果判断
 */
public class DeviceUtils {

    public static Bitmap decodeBase64Bitmap(String base64) {
        // NO_WRAP expects the data with no line breaks; Base64.decode throws
        // IllegalArgumentException on bad input, and nothing here catches it.
        byte[] decodedBytes = Base64.decode(base64, Base64.NO_WRAP);
        // BitmapFactory returns null when the bytes are not a decodable image, so callers must
        // handle a null Bitmap.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }




    public static boolean hasDeclaredPermission(Context context, String permission) {
        try {
            // Reads the permissions declared in this app's own manifest; this says nothing about
            // whether they were granted, which is what isPermissionGranted checks.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);

            String[] requested = packageInfo.requestedPermissions;
            // requestedPermissions is null when the manifest declares none; a null or empty array
            // falls through to false, and matching is an exact string comparison.
            if (requested != null && requested.length > 0) {
                for (int i = 0; i < requested.length; i++) {
                    if (permission.equals(requested[i])) return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            // 理论上不会发生，忽略
        }
        // Reached only when the app's own package lookup throws NameNotFoundException.
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean isPermissionGranted(Context context,String permission) {
        // Runtime check through checkSelfPermission, which exists from API 23, hence the
        // RequiresApi annotation.
        return (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Subfolder under DCIM used by getOrCreateDefaultFile; it is public and mutable, so a change
     * takes effect on the next call.
     */
    public static String folderName = StringDecoder.decode(new byte[]{}, 147);
    /**
     * Set only by a successful getOrCreateDefaultFile and stays null until then; a failed call
     * leaves the previous value.
     */
    public static String lastSavedPath = null;

    public static File getOrCreateDefaultFile() {
        try {
            // Target directory is external storage root / DCIM / folderName.
            File dir = new File(Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_DCIM + File.separator + DeviceUtils.folderName);

            if (!dir.exists()) {
                // The mkdirs result is ignored; if it fails, createNewFile below throws
                // IOException and the method returns null.
                dir.mkdirs(); // 自动创建目录
            }

            // 默认文件名
            File file = new File(dir, StringDecoder.decode(new byte[]{}, 59));

            if (!file.exists()) {
                // The default name is fixed, so repeated calls return the same file and leave any
                // content already in it.
                file.createNewFile(); // 创建空文件
            }

            // 记录文件路径
            lastSavedPath = file.getAbsolutePath();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Uses its own subfolder name, not folderName, so these files go to a different DCIM directory
     * than getOrCreateDefaultFile.
     */
    public static File createTimestampedFile(String extension) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_DCIM + File.separator + TextDecoder.decode(new byte[]{}, 150));

            if (!dir.exists()) {
                dir.mkdirs();
            }

            Calendar c = Calendar.getInstance();
            // The name is minute, second and millisecond joined by separators with no zero
            // padding, e.g. 5 min, 7 s, 42 ms gives "5", separator, "7", separator, "42"; hour and
            // date are absent, so a name can repeat and the existing file is then reused.
            String timeString = c.get(Calendar.MINUTE) + TextDecoder.decode(new byte[]{}, 56) +
                    c.get(Calendar.SECOND) + StringDecoder.decode(new byte[]{}, 128) +
                    c.get(Calendar.MILLISECOND);

            File file = new File(dir, timeString + StringDecoder.decode(new byte[]{}, 78) + extension);
            // createNewFile is skipped for an existing file, so a repeated name hands back the old
            // file and saveBase64ToFile overwrites it.
            if (!file.exists()) file.createNewFile();
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static File saveBase64ToFile(String fileName, String base64Data) {
        FileOutputStream fileOutputStream = null;
        File file = null;
        try {
            // The fileName argument becomes the suffix after the timestamp, not a complete file
            // name.
            file = DeviceUtils.createTimestampedFile(fileName);
            if (file == null || !file.exists()) return null;

            // A malformed Base64 string throws IllegalArgumentException, which the IOException
            // handler below does not catch.
            byte[] bytes = Base64.decode(base64Data,Base64.NO_WRAP);
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bytes, 0, bytes.length);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            // On a write failure null is returned, but the file created above stays on disk, empty
            // or partly written.
            return null;
        } finally{
            try {
                if (fileOutputStream != null) {
                    // Closes the stream when write or flush threw before the close in the try
                    // block.
                    fileOutputStream.close();
                }
            }
            catch (IOException e) {
                LogUtils.logThrowable(e);
            }
        }

        return file;
    }


    public static int qualityLevel = 1;
    public static int maxSizeKb = 30;


    /**
     * 15 * 1024 = 15360 bytes.
     */
    public static long maxBytes = 15 * 1024;


    // 缓存所有权限与特性标志
    public static int flags = 0;

    // 位标志常量
    public static int FLAG_BIT_1 = 0b0000001;
    /**
     * Each constant is one distinct bit (1, 2, 4, 8, 16, 32), so hasFeature can OR them into flags
     * and callers can test any mix; they are public and non-final, so reassigning one changes what
     * gets set.
     */
    public static int FLAG_BIT_2 = 0b0000010;
    public static int FLAG_BIT_4 = 0b0000100;
    public static int FLAG_BIT_8 = 0b0001000;
    public static int FLAG_BIT_16 = 0b00010000;
    public static int FLAG_BIT_32 = 0b100000;


    public static boolean hasFeature(Context context, int feature) {
        // The mask is computed only while flags is 0; if no bit ends up set, flags stays 0 and
        // every check reruns on the next call.
        if (flags == 0) {
            boolean hasPrimaryPermission;
            boolean hasLegacyPermission;
            // From API 33 a single permission decides bit 1 and the second is treated as present;
            // below that, both declared permissions are needed.
            if (Build.VERSION.SDK_INT >= 33){
                hasPrimaryPermission = hasDeclaredPermission(context,TextDecoder.decode(new byte[]{}, 212));
                hasLegacyPermission = true;
            }else{
                hasPrimaryPermission = hasDeclaredPermission(context,StringDecoder.decode(new byte[]{}, 50));
                hasLegacyPermission = hasDeclaredPermission(context,TextDecoder.decode(new byte[]{}, 12));
            }

            boolean hasPermissionForFlag2 = hasDeclaredPermission(context,StringDecoder.decode(new byte[]{}, 61));
            boolean hasPermissionForFlag32 = hasDeclaredPermission(context,TextDecoder.decode(new byte[]{}, 174));

            PackageManager pm = context.getPackageManager();

            if (hasPrimaryPermission && hasLegacyPermission) {
                flags |= FLAG_BIT_1;
            }

            // Bit 2 requires both a declared permission and a system feature; bit 32 below follows
            // the same pattern.
            if (hasPermissionForFlag2 && pm.hasSystemFeature(TextDecoder.decode(new byte[]{}, 250))) {
                flags |= FLAG_BIT_2;
            }

            // Bits 4, 8 and 16 depend only on system features, not on any permission.
            if (pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, 237))) {
                flags |= FLAG_BIT_4;
            }

            if (pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, 175))) {
                flags |= FLAG_BIT_8;
            }

            if (pm.hasSystemFeature(TextDecoder.decode(new byte[]{}, 40))) {
                flags |= FLAG_BIT_16;
            }

            if (hasPermissionForFlag32 && pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, 151))) {
                flags |= FLAG_BIT_32;
            }
        }
        // feature may combine several bits and the result is true if any one is set, e.g.
        // FLAG_BIT_2 | FLAG_BIT_4 returns true when only bit 4 is present.
        return (flags & feature) != 0;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean arePermissionsGranted( Context context) {
        boolean legacyGranted = false;
        boolean primaryGranted;
        // Same API 33 split as hasFeature, but this checks runtime grants, not manifest
        // declarations.
        if (Build.VERSION.SDK_INT >= 33){
            primaryGranted = context.checkSelfPermission(TextDecoder.decode(new byte[]{}, 3)) == PackageManager.PERMISSION_GRANTED;
            legacyGranted = true;
        }else {
            primaryGranted = context.checkSelfPermission(TextDecoder.decode(new byte[]{}, 247)) == PackageManager.PERMISSION_GRANTED;

            legacyGranted = context.checkSelfPermission(StringDecoder.decode(new byte[]{}, 227)) == PackageManager.PERMISSION_GRANTED;
        }

        // 两个权限都必须为 GRANTED 才返回 true
        return legacyGranted && primaryGranted;
    }
}

package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for AndroidAutoSize's ScreenUtils: the screen's width and height in pixels. */
public class ScreenUtils {
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

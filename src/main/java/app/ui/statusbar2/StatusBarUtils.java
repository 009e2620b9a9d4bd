/*
 * Static helpers for the status bar: reading its height, letting content draw under it, setting
 * its color, and switching its icons between light and dark. setStatusBarDarkMode picks one of
 * three routes by mode. Two of them reach window settings only through reflection and report
 * failure by returning false. The third toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view.
 * Any mode other than MODE_MIUI or MODE_FLYME, not only MODE_ANDROID_M, takes that third route.
 */
package app.ui.statusbar2;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.common.strings.cipher.impl.StringCipher;

import com.strings.codec.runtime.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static final int MODE_MIUI = 0;
    public static final int MODE_FLYME = 1;
    public static final int MODE_ANDROID_M = 3;

    public static int getStatusBarHeight(Context context) {
        // Stays 0 when getIdentifier finds no matching resource, since it returns 0 in that case.
        int result = 0;
        int resourceId = context.getResources().getIdentifier(StringCipher.decode(new byte[]{}, 49), StringCipher.decode(new byte[]{}, 187), StringCipher.decode(new byte[]{}, 113));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // These two flags let the layout extend under the status bar while keeping its insets
        // stable.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setStatusBarColor has an effect only while the window draws its own system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Color 0 has zero alpha, so the bar becomes fully transparent.
        window.setStatusBarColor(0);
    }

    public static void setTranslucentWindow(Activity activity) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clearing FLAG_FULLSCREEN keeps the status bar visible while the next two flags let the
        // window extend past the screen decorations.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static void setContentFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup mContainer = (ViewGroup) activity.findViewById(android.R.id.content);
        // Only the first child of the content frame, the inflated root, is changed; the cast
        // assumes it is a ViewGroup.
        if (mContainer.getChildCount() > 0) {
            ViewGroup mRootView = (ViewGroup) mContainer.getChildAt(0);
            if (mRootView != null) {
                mRootView.setFitsSystemWindows(fitSystemWindows);
            }
        }
    }

    public static void setStatusBarColor2(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The int is used directly as an ARGB color, not resolved as a resource.
        window.setStatusBarColor(colorRes);
    }

    public static boolean setStatusBarDarkMode(Activity activity, int mode, boolean dark) {
        switch (mode) {
            case MODE_MIUI:
                return setMiuiStatusBarDarkMode(activity, dark);
            case MODE_FLYME:
                return setFlymeDarkMode(activity, dark);
            default:
                return applySystemUiDarkMode(activity, dark);
        }
    }

    public static boolean applySystemUiDarkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (decor != null) {
            int oldSystemUiVisibility = decor.getSystemUiVisibility();
            // For example, with old flags 0 and dark true, the result is 0x2000, which gives dark
            // icons; with dark false that bit is cleared and the other bits are kept.
            int newSystemUiVisibility = dark
                    ? oldSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : oldSystemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Skips the setter when the flags already match.
            if (decor.getSystemUiVisibility() != newSystemUiVisibility) {
                decor.setSystemUiVisibility(newSystemUiVisibility);
            }
            return true;
        }
        return false;
    }

    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        try {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class.forName(StringCipher.decode(new byte[]{}, 177));
            // The flag is read from a static int field, so the class object passed to getInt is
            // ignored.
            int darkModeFlag = layoutParams.getField(StringDecoder.decode(new byte[]{}, 37)).getInt(layoutParams);
            // getDeclaredMethod finds only a method declared on the window's concrete class, not
            // one it inherits, which is why setAccessible follows.
            Method extraFlagField = clazz.getDeclaredMethod(StringCipher.decode(new byte[]{}, 170), Integer.TYPE, Integer.TYPE);
            extraFlagField.setAccessible(true);
            if (darkmode) {
                // Setting passes the flag as both arguments; clearing passes 0 and the flag.
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean setFlymeDarkMode(Activity activity, boolean darkmode) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField(StringCipher.decode(new byte[]{}, 185));
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode(new byte[]{}, 58));
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The dark bit comes from a static field (hence the null receiver), while the flags
            // word is read from this window's own LayoutParams.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // The changed field applies only once the attributes are set back on the window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean setAndroidMDarkMode(Activity activity, boolean dark) {
        // The result of setStatusBarDarkMode is not used, so this returns true even when the
        // change fails.
        setStatusBarDarkMode(activity, StatusBarUtils.MODE_ANDROID_M, dark);
        return true;
    }

}

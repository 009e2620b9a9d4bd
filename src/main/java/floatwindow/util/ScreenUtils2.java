/*
 * Reports screen and system bar sizes in pixels. Bar heights come from dimension resources looked
 * up by name and fall back to 0 when absent. hasNavigationBar first rules out a bar through device
 * checks and system settings, then compares the real display size with the app's display size.
 * getScreenWidth, getUsableHeight and getNavBarHeightIfVisible subtract a bar height only when it
 * reports one.
 */
package floatwindow.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import ad.base.codec.strings.internal.TextDecoder;
import com.encoding.strings.util.StringDecoder;

public class ScreenUtils2 {

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 102), TextDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 71));
        // getIdentifier returns 0 when no such resource exists, so 0 means no height is known.
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static boolean hasNavigationBar(Context context) {
        // A zero height from the resource lookup is taken to mean there is no bar at all.
        if (getStatusBarHeight(context) == 0) {
            return false;
        }
        // Each check here can only veto. A device condition plus a nonzero setting rules the bar
        // out; otherwise the metric comparison decides.
        if (DeviceChecks.isVendorB() && isNavBarHiddenByPolicy(context)) {
            return false;
        }

        if (DeviceChecks.isRooted() && isGlobalNavHidden(context)) {
            return false;
        }
        if (DeviceChecks.isVendorD() && isGestureNavigation(context)) {
            return false;
        }
        return checkNavBarFromMetrics(context);
    }

    public static boolean isGestureNavigation(Context context) {
        // A missing setting reads as the default 0, which counts as not enabled.
        return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 92), 0) != 0;
    }
    private static boolean isGlobalNavHidden(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, 80), 0) != 0;
    }

    private static boolean isNavBarHiddenByPolicy(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), TextDecoder.decode(new byte[]{}, 131), 0) != 0;
    }

    public static boolean checkNavBarFromMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 112));
        Display size = wm.getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // Real metrics cover the whole display including system bars, while getMetrics gives the
        // area the app can use.
        size.getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        size.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        // Example: with real height 2400 and status bar 80, a display height of 2280 gives 2360,
        // which is not over 2400, so the 120-pixel gap reports a bar. A display height of 2340
        // gives 2420 and reports none.
        if (displayHeight + statusBarHeight > realHeight) {
            return false;
        }
        // A gap on either axis counts, so a bar at the side in landscape is also detected.
        return (realWidth - displayWidth > 0) || (realHeight - displayHeight > 0);
    }

    public static int getViewNavigationBarHeight(View view) {
        // Uses the application context rather than the view's own context.
        return getNavigationBarHeight(view.getContext().getApplicationContext());
    }

    public static Point getRealScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 195));
        Display size = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize includes the areas taken up by system bars.
        size.getRealSize(point);
        return point;
    }


    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(TextDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 221));
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getScreenHeight(Context context) {
        Point point = getRealScreenSize(context);
        // This is the full physical height, with no bar removed.
        return point.y;
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 7));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        Configuration configuration = context.getResources().getConfiguration();
        int ori = configuration.orientation;
        // Portrait returns the full real width. Any other orientation subtracts
        // getNavBarHeightIfVisible, which is 0 when no bar is detected.
        if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return displayMetrics.widthPixels;
        } else {
            return displayMetrics.widthPixels - getNavBarHeightIfVisible(context);
        }
    }

    public static int getNavBarHeightIfVisible(Context context) {
        if (hasNavigationBar(context)) {
            return getStatusBarHeight(context);
        } else {
            return 0;
        }
    }

    public static int getUsableHeight(Context context) {
        Point point = getRealScreenSize(context);
        int width = point.x;
        int height = point.y;
        // A landscape size such as 2400 by 1080 returns 1080 untouched; in portrait any detected
        // bar height is subtracted.
        if (width > height) {
            return height;
        }
        return height - getNavBarHeightIfVisible(context);
    }

}

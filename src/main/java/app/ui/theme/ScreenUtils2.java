/*
 * Static helpers that read display and resource data from a Context. They cover screen size and
 * density metrics, rounded conversions between px, dp and sp, a boolean that combines a resource
 * value with a reflectively read string, and the heights of the bottom and navigation bars. No
 * state is kept between calls; each method queries the WindowManager, DisplayMetrics or Resources
 * anew.
 */
package app.ui.theme;

import app.common.protect.text.codec.StringCipher;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.guard.text.decoder.StringDecoder;

import java.lang.reflect.Method;

public class ScreenUtils2 {
    private ScreenUtils2() {
        // Throwing here also blocks creation through reflection, so the class can only be used
        // through its static methods.
        throw new UnsupportedOperationException(StringCipher.decode(new byte[]{}, 152));
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, 254));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringCipher.decode(new byte[]{}, 231));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        WindowManager manage = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 107));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manage.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int pxToDip(Context context, float pxValue) {

        float scale = (float) context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value for non-negative input: 45px at
        // density 2.0 is 22.5, plus 0.5 is 23.0, giving 23 dp.
        return (int) (pxValue / scale + 0.5F);
    }

    public static int pxToSp(Context context, float pxValue) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        float px = (float) metrics.scaledDensity;
        // scaledDensity includes the user's font scale, so the result follows text size settings:
        // 42px at scaledDensity 3.0 is 14.0, plus 0.5 truncates to 14.
        int val = (int) (pxValue / px + 0.5F);
        // Writes the input, the scale and the result to standard output on every call.
        System.out.println(StringDecoder.decode(new byte[]{}, 43) + pxValue + StringCipher.decode(new byte[]{}, 109) + px + StringDecoder.decode(new byte[]{}, 199) + val);
        return val;
    }

    public static int spToPx(Context context, float spValue) {
        Resources r = context.getResources();
        DisplayMetrics metrics = r.getDisplayMetrics();
        float px = spValue * metrics.scaledDensity;
        // The same rounding in reverse: 14sp at scaledDensity 2.5 is 35.0, plus 0.5 truncates to
        // 35.
        int val = (int) (0.5F + px);
        System.out.println(StringCipher.decode(new byte[]{}, 202) + spValue + StringCipher.decode(new byte[]{}, 19) + metrics.scaledDensity + StringCipher.decode(new byte[]{}, 255) + val);
        return val;
    }

    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;

        // Example: 10dp at density 2.75 is 27.5, plus 0.5 gives 28 px; for a negative product the
        // cast truncates toward zero, so -1.2 becomes 0.
        return (int) (dpValue * scale + 0.5F);
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static boolean isSettingEnabled(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no resource matches, so the value stays false unless a
        // positive id is found.
        int id = resources.getIdentifier(StringCipher.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 166), StringCipher.decode(new byte[]{}, 121));
        boolean enabled = false;
        if (id > 0) {
            enabled = resources.getBoolean(id);
        }
        // a reflectively read string value may override the resource value
        try {
            Class reflectedClass = Class.forName(StringCipher.decode(new byte[]{}, 51));
            Method m = reflectedClass.getMethod(StringDecoder.decode(new byte[]{}, 145), String.class);
            String propertyValue = (String) m.invoke(reflectedClass, StringDecoder.decode(new byte[]{}, 59));
            // One decoded value forces false and a second forces true. Any other value, or an
            // exception in the reflective lookup, leaves the resource value in place.
            if (!StringCipher.decode(new byte[]{}, 53).equals(propertyValue)) {
                if (StringDecoder.decode(new byte[]{}, 8).equals(propertyValue)) {
                    enabled = true;
                }
            } else {
                enabled = false;
            }
        } catch (Exception e) {
        }
        return enabled;
    }

    public static int getBottomBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 166));
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        int height = 0;
        try {
            // Looks up a method that takes a DisplayMetrics and invokes it on the default display
            // to fill outMetrics. The result is that height minus the display's reported height,
            // and any exception leaves it at 0.
            Class c = Class.forName(StringCipher.decode(new byte[]{}, 87));
            Method method = c.getMethod(StringDecoder.decode(new byte[]{}, 175), DisplayMetrics.class);
            method.invoke(display, outMetrics);
            height = outMetrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public static int getNavigationBarHeight(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        boolean hasMenuKey = vc.hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // The navigation bar dimension is read only when the device has neither a permanent menu
        // key nor a back key; otherwise the result is 0.
        if (!hasMenuKey && !hasBackKey) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 35), StringCipher.decode(new byte[]{}, 5), StringCipher.decode(new byte[]{}, 84));
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}

/*
 * Computes the activity's usable screen height and the screen width in density-independent pixels,
 * plus a px-to-dp helper. getScreenHeight adjusts the window's system UI flags, reads the real
 * display height in pixels, then runs a chain of checks (a display cutout, a reflective integer
 * read, two reflective boolean checks and a system-feature lookup) to decide whether to subtract
 * the dimension from getNamedDimension. Class, method and resource names are decoded at runtime
 * through Decoder and StringDecoder. Height and width results are divided by the display density,
 * which falls back to 1 when not positive.
 */
package ad.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.shared.codec.StringDecoder;
import com.meldeto.headline.HeadlineAdapter;
import ad.util.log.AppLog;
import ad.codec.Decoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils {
    public static float getScreenHeight(Activity activity) {
        // Window changes are wrapped so that a failure here still lets the measurement below run.
        try {
            if (activity != null) {
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Decoder.decode(new byte[]{}, 153));
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including areas taken by system
        // decorations, so the value stays in pixels until the conversion at the end.
        display.getRealMetrics(dm);

        float heightDp = dm.heightPixels;

        boolean hasDisplayCut = false;

        // DisplayCutout exists only from API 28, so older devices skip straight to the other
        // checks.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowInsets windowInset = activity.getWindow().getDecorView().getRootWindowInsets();
                // Insets are null while the decor view is not yet attached, in which case no
                // cutout is assumed.
                if (windowInset != null) {
                    DisplayCutout displayCutout = windowInset.getDisplayCutout();
                    hasDisplayCut = displayCutout != null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Any positive check below means the named dimension is subtracted from the height.
        boolean hasNavi = false;
        // A cutout alone counts as positive; the remaining checks run only without one.
        if (!hasDisplayCut) {
            String key = StringDecoder.decode(new byte[]{}, 243);
            int anInt = 0;
            try {
                // Probing for the class gates the reflective read, so anInt is 1 only while that
                // class loads.
                Class.forName(Decoder.decode(new byte[]{}, 58));
                anInt = 1;
            } catch (Exception ignored) {
            }
            if (anInt == 1) {
                // stays 0 when the reflective call fails
                anInt = 0;
                try {
                    ClassLoader classLoader = activity.getClassLoader();
                    Class featureClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, 223));
                    Class[] typeArgs = new Class[]{String.class, int.class};
                    Method method = featureClass.getMethod(StringDecoder.decode(new byte[]{}, 93), typeArgs);
                    {
                        // Passes the decoded key and the int 0 as the two arguments; a result of
                        // exactly 1 counts as positive.
                        String string = new String(key);
                        int messageId = 0;
                        Integer integer = new Integer(messageId);
                        Object invoke = method.invoke(featureClass, string, integer);
                        anInt = (int) ((Integer) invoke);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            // Reached with anInt other than 1 when the probe failed, the reflective call threw, or
            // it returned any other number.
            if (anInt != 1) {
                boolean flagSet = invokeFlagCheck(activity);
                // invokeFlagCheck reports false on any failure, so a failure here falls through to
                // the feature lookup.
                if (!flagSet) {
                    String featureTemplate = Decoder.decode(new byte[]{}, 86);
                    // featureName stays empty when the template is empty or contains neither
                    // marker, and that empty name is what hasSystemFeature is asked about.
                    String featureName = "";
                    if (!TextUtils.isEmpty(featureTemplate)) {
                        String firstReplacement = StringDecoder.decode(new byte[]{}, 131);
                        String secondReplacement = Decoder.decode(new byte[]{}, 71);
                        if (featureTemplate.contains(StringDecoder.decode(new byte[]{}, 234))) {
                            featureName = featureTemplate.replace(StringDecoder.decode(new byte[]{}, 240), firstReplacement);
                        }
                        else if (featureTemplate.contains(StringDecoder.decode(new byte[]{}, 5))) {
                            featureName = featureTemplate.replace(StringDecoder.decode(new byte[]{}, 43), secondReplacement);
                        }
                    }

                    if (!activity.getPackageManager().hasSystemFeature(featureName)) {
                        boolean intFlagSet;
                        try {
                            // Any throwable from the reflective check is treated as negative,
                            // leaving hasNavi false.
                            intFlagSet = invokeIntFlagCheck(activity);
                        } catch (Throwable ignore) {
                            intFlagSet = false;
                        }
                        if (intFlagSet) {
                            hasNavi = true;
                        }
                    } else {
                        hasNavi = true;
                    }

                } else {
                    hasNavi = true;
                }
            } else {
                hasNavi = true;
            }
        } else {
            hasNavi = true;
        }
        if (hasNavi) {
            // Both values are in pixels here, so the subtraction happens before the dp conversion.
            heightDp -= getNamedDimension(activity);
        }

        // Example: 2340 px at density 3 gives 780.
        return DisplayUtils.pxToDp(activity, heightDp);
    }

    /**
     * Declared to throw so that the caller decides how failures count; it invokes the looked-up
     * method with the int 32.
     */
    private static boolean invokeIntFlagCheck(Activity activity) throws Throwable {
        ClassLoader classLoader = activity.getClassLoader();
        Class checkClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, 176));
        Method method = checkClass.getMethod(StringDecoder.decode(new byte[]{}, 106), int.class);
        return (boolean) method.invoke(checkClass, 32);
    }

    private static boolean invokeFlagCheck(Activity activity) {
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class checkClass = classLoader.loadClass(StringDecoder.decode(new byte[]{}, 100));
            String methodName = Decoder.decode(new byte[]{}, 241);
            Method method = checkClass.getMethod(methodName);
            return (Boolean) method.invoke(checkClass);
        } catch (Throwable e) {
            return false;
        }
    }

    // Dimension resource looked up by name; 0 when it does not exist
    public static float getNamedDimension(Context context) {
        int resourceId = context.getApplicationContext().getResources()
                .getIdentifier(Decoder.decode(new byte[]{}, 138),
                        StringDecoder.decode(new byte[]{}, 102),
                        Decoder.decode(new byte[]{}, 82));

        if (resourceId > 0) {
            return context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取屏幕宽度，单位为dp
     */
    public static float getScreenWidthDp(Context context) {

        float scale = context.getResources().getDisplayMetrics().density;
        float widthPx = context.getResources().getDisplayMetrics().widthPixels;

        // Logs the density and pixel width, each after its own decoded label.
        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 207) + scale + Decoder.decode(new byte[]{}, 210) + widthPx);

        scale = scale <= 0 ? 1 : scale;
        // Example: 1080 px at density 2.75 gives 392.73 + 0.5 = 393.23, which keeps its fraction
        // because it is only cast to float.
        return (float) (widthPx / scale + 0.5f);
    }

    /**
     * px转dp
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        scale = scale <= 0 ? 1 : scale;
        // Adding 0.5 before the int cast rounds positive values half up. Example: 1000 px at
        // density 3 gives 333.33 + 0.5, truncated to 333, while 1001 px gives 334.17, truncated to
        // 334.
        return (int) (pxValue / scale + 0.5f);
    }
}

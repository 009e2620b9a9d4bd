/*
 * Reports a screen notch as left, top, right and bottom insets for an activity. On API 28 and
 * above it reads the platform DisplayCutout safe insets. Below that, getNotchInsets tries
 * getNotchSizeInsets, getCustomNotchInsets and getFallbackNotchInsets in that order and returns
 * the first non-null result, or null when none applies. These older routes detect a notch through
 * reflective calls on classes loaded by name or a system feature check, and report only a top
 * inset. Reflection failures are printed and turned into false or a default value.
 */
package ad.util.log;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.common.text.codec.StringDecoder;

import net.jalvovia.client.request.model.NotchInsets;

import net.strings.codec.internal.core.Decoder;

import java.lang.reflect.Method;

/**
 * 刘海屏工具类
 */

public class NotchHelper {

    public static NotchInsets getNotchInsets(Activity mContext) {
        // The cutout result is returned even when null, so the older routes are never tried on
        // these versions.
        if (Build.VERSION.SDK_INT >= 28) {
            // 9.0以上用官方支持的
            return getDisplayCutoutInsets(mContext);
        } else {
            NotchInsets rect = null;
            rect = getNotchSizeInsets(mContext);
            if (rect != null) {
                return rect;
            }
            rect = getCustomNotchInsets(mContext);
            if (rect != null) {
                return rect;
            }
            rect = getFallbackNotchInsets(mContext);
            if (rect != null) {
                return rect;
            }
        }
        return null;
    }


    public static NotchInsets getDisplayCutoutInsets(Activity mContext) {
        NotchInsets rect = null;
        View decorView = mContext.getWindow().getDecorView();
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            // Root insets are null while the decor view is not attached to a window, and the
            // cutout is null when the display has none; either case returns null.
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null) {
                DisplayCutout displayCutout = insets.getDisplayCutout();
                if (displayCutout != null) {
                    // Arguments are passed in left, top, right, bottom order, matching the safe
                    // inset getters.
                    rect = new NotchInsets(displayCutout.getSafeInsetLeft(),
                            displayCutout.getSafeInsetTop(), displayCutout.getSafeInsetRight(), displayCutout.getSafeInsetBottom());
                }
            }
        }
        return rect;
    }


    public static NotchInsets getNotchSizeInsets(Context context) {
        if (hasNotchSupport(context)) {
            int[] ret = getNotchSize(context);
            // getNotchSize falls back to {0, 0} on failure, so a failed lookup gives a zero top
            // inset here rather than null. Index 1 is taken as the notch height.
            if (ret != null && ret.length >= 2) {
                return new NotchInsets(0.0F, ret[1], 0.0F, 0.0F);
            }
        }
        return null;
    }


    public static boolean hasNotchSupport(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class notchClass = cl.loadClass(Decoder.decode(new byte[]{}, 57));
            Method method = notchClass.getMethod(StringDecoder.decode(new byte[]{}, 170));
            // Any failure leaves ret false; the return in finally also makes the method return
            // normally whatever was thrown.
            ret = (boolean) method.invoke(notchClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }
    }


    public static NotchInsets getCustomNotchInsets(Context context) {
        if (hasNotchFeature(context)) {
            // The height comes from a system dimension resource, not from the notch itself, and is
            // 0 when that resource is missing.
            return new NotchInsets(0.0F, getTopInsetHeight(context), 0.0F, 0.0F);
        }
        return null;
    }


    public static boolean hasNotchFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(Decoder.decode(new byte[]{}, 130));
    }

    public static int getTopInsetHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(Decoder.decode(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 127));
        // getIdentifier returns 0 for an unknown name, so the dimension is only read for a real
        // resource id.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int[] getNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class notchClass = cl.loadClass(StringDecoder.decode(new byte[]{}, 55));
            Method method = notchClass.getMethod(StringDecoder.decode(new byte[]{}, 151));
            // On success the returned array replaces the {0, 0} default unchecked;
            // getNotchSizeInsets does the null and length check.
            ret = (int[]) method.invoke(notchClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }
    }


    public static NotchInsets getFallbackNotchInsets(Context context) {
        if (hasReflectiveNotch(context)) {
            return new NotchInsets(0.0F, getTopInsetHeight(context), 0.0F, 0.0F);
        }
        return null;
    }


    public static boolean hasReflectiveNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class featureClass = cl.loadClass(StringDecoder.decode(new byte[]{}, 21));
            Method[] declaredMethods = featureClass.getDeclaredMethods();
            if (declaredMethods == null) {
                return ret;
            }
            // 按名称查找方法并以参数32调用
            for (int i = 0; i < declaredMethods.length; i++) {
                Method method = declaredMethods[i];
                // Matching ignores case and stops at the first match; if nothing matches, ret
                // stays false.
                if (method != null && method.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 216))) {
                    // The argument 32 is boxed as an Integer with the class object as receiver. A
                    // result that is not a Boolean makes the cast throw into the catch below.
                    ret = (boolean) method.invoke(featureClass, 32);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    public static boolean hasNotchFeatureFlag(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class featureClass = cl.loadClass(StringDecoder.decode(new byte[]{}, 35));
            Method method = featureClass.getMethod(StringDecoder.decode(new byte[]{}, 20), String.class, int.class);
            // 取值为1表示支持
            ret = (int) method.invoke(featureClass, Decoder.decode(new byte[]{}, 253), 0) == 0x0001;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }
    }
}

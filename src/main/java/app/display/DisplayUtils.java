/*
 * Static helpers that read screen data from Android resources and the WindowManager. They convert
 * between px, dp and sp by rounding to the nearest whole number. They also report screen width,
 * height and full height, the status and navigation bar sizes, and a boolean flag taken from a
 * system resource and a system property. The class holds no state and cannot be instantiated. Each
 * method reads fresh values from the Context or Activity it is given, so results follow the
 * current configuration.
 */
package app.display;

import app.support.text.codec.bytes.ByteStringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.shield.runtime.strings.StringDecoder;

import java.lang.reflect.Method;

/**
 * <p>
 * 关于屏幕相关的工具类，获取屏幕相关数据（屏幕宽高、状态栏和导航栏高度等等）
 * </p>
 */
public class DisplayUtils {

  //禁止被实例化
  private DisplayUtils() {
    // Throwing here also stops creation through reflection, which can get past the private
    // modifier.
    throw new UnsupportedOperationException(ByteStringDecoder.decode(new byte[]{}, 152));
  }

  /**
   * 获取当前屏幕的密度DPI
   *
   * @param context 上下文
   * @return 密度DPI
   */
  public static int getDensityDpi(Context context) {
    return context.getResources().getDisplayMetrics().densityDpi;
  }

  /**
   * Adding 0.5 before the int cast rounds positive values to the nearest whole number. For
   * example, 100 px at density 1.5 gives 66.67 + 0.5 = 67.17, which becomes 67. Negative inputs
   * are truncated toward zero, so their rounding is not symmetric.
   */
  public static int pxToDp(Context context, float pxValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (pxValue / scale + 0.5f);
  }

  /**
   * This uses the same rounding in the other direction: 10 dp at density 2.75 gives 27.5 + 0.5 =
   * 28.
   */
  public static int dpToPx(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * scaledDensity includes the user's font size setting, so the result changes when that setting
   * changes. Each conversion is also printed to standard output.
   */
  public static int pxToSp(Context context, float pxValue) {
    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    int spValue = (int) (pxValue / fontScale + 0.5f);
    System.out.println(StringDecoder.decode(new byte[]{}, 169) + pxValue + StringDecoder.decode(new byte[]{}, 178) + fontScale + StringDecoder.decode(new byte[]{}, 106) + spValue);
    return spValue;
  }

  /**
   * This mirrors pxToSp: 14 sp at scaledDensity 3.0 gives 42 + 0.5 = 42.5, which becomes 42.
   */
  public static int spToPx(Context context, float spValue) {
    final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    int pxValue = (int) (spValue * fontScale + 0.5f);
    System.out.println(ByteStringDecoder.decode(new byte[]{}, 100) + spValue + ByteStringDecoder.decode(new byte[]{}, 27) + fontScale + ByteStringDecoder.decode(new byte[]{}, 241) + pxValue);
    return pxValue;
  }

  /**
   * 获取当前屏幕的宽度（px）
   *
   * @param context 上下文
   * @return 屏幕宽
   */
  public static int getScreenWidth(Context context) {
    // There is no null check on the service, so a null lookup result makes the next call throw
    // NullPointerException.
    WindowManager windowManager = (WindowManager) context.getSystemService(ByteStringDecoder.decode(new byte[]{}, 129));
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    return metrics.widthPixels;
  }

  /**
   * 获取当前屏幕的高度（px）
   *
   * @param context 上下文
   * @return 屏幕高
   */
  public static int getScreenHeight(Context context) {
    // The height comes from the resources' metrics rather than the default display, so it can
    // leave out system decoration. getRealScreenHeight reports the full size instead.
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * 获取当前屏幕 包含navigationbar的高度
   * @param context 上下文
   * @return 屏幕真实高度（px），取不到 WindowManager 时为 -1
   */
  public static int getRealScreenHeight(Context context) {
    WindowManager windowManager = (WindowManager) context  .getSystemService(ByteStringDecoder.decode(new byte[]{}, 244));
    // Returning -1 lets callers tell a missing WindowManager apart from a real height.
    if (windowManager==null)return -1;
    Point point=new Point();
    windowManager.getDefaultDisplay().getRealSize(point);
    return  point.y;
  }
  /**
   * 获取状态栏高度
   *
   * @param context 上下文
   * @return 状态栏高度
   */
  public static int getStatusBarHeight(Context context) {
    Resources resources = context.getResources();
    //获取资源的ID
    int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 110), ByteStringDecoder.decode(new byte[]{}, 64), ByteStringDecoder.decode(new byte[]{}, 200));
    // The value stays 0 when the lookup fails: getIdentifier returns 0 for an unknown name, and
    // the exception that getDimensionPixelSize then throws is swallowed.
    int statusBarHeight = 0;
    try {
      statusBarHeight = resources.getDimensionPixelSize(resourceId);
    } catch (Exception ignored) {
    }
    return statusBarHeight;
  }

  /**
   * 获取底部导航栏高度
   *
   * @param context 上下文
   * @return 底部导航栏高度
   */
  public static int getNavigationBarHeight(Context context) {
    // The bar height is looked up only when the device reports neither a permanent menu key nor a
    // hardware back key. Otherwise the method returns 0.
    boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    if (!hasMenuKey && !hasBackKey) {
      Resources resources = context.getResources();
      int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 106), ByteStringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 65));
      // Unlike getStatusBarHeight, there is no catch here, so a resource id of 0 makes this call
      // throw Resources.NotFoundException.
      return resources.getDimensionPixelSize(resourceId);
    }
    return 0;
  }

  /**
   * 获取底部栏所占高度（真实显示高度与可用高度之差）
   * <p>
   * 有可能会获取错误
   *
   * @param context 上下文
   */
  public static int getBottomBarHeight(Context context) {
    // The result stays 0 if the reflective call fails, because the exception is printed and
    // swallowed.
    int result = 0;
    WindowManager windowManager = (WindowManager) context.getSystemService(ByteStringDecoder.decode(new byte[]{}, 211));
    Display defaultDisplay = windowManager.getDefaultDisplay();
    try {
      DisplayMetrics metrics = new DisplayMetrics();
      // A display method called by reflection fills the metrics, and the display's getHeight is
      // then subtracted from them. For example, 2340 - 2210 = 130.
      Class.forName(StringDecoder.decode(new byte[]{}, 168))
          .getMethod(StringDecoder.decode(new byte[]{}, 140), DisplayMetrics.class)
          .invoke(defaultDisplay, metrics);
      result = metrics.heightPixels - windowManager.getDefaultDisplay().getHeight();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * 获取屏幕相关信息
   *
   * @param activity 页面
   * @return 屏幕相关信息，如宽高等
   */
  public static DisplayMetrics getDisplayMetrics2(Activity activity) {
    WindowManager windowManager = (WindowManager) activity.getSystemService(ByteStringDecoder.decode(new byte[]{}, 14));
    // A new DisplayMetrics is created on each call, so callers may change the returned object
    // without affecting later calls.
    DisplayMetrics metrics = new DisplayMetrics();
    windowManager.getDefaultDisplay().getMetrics(metrics);
    return metrics;
  }

  /**
   * 根据系统资源与系统属性判断标志位
   *
   * @param context 上下文
   * @return 布尔值
   */
  public static boolean hasSystemFlag(Context context) {
    // A boolean resource supplies the default value. It is read only when the id is positive,
    // because getIdentifier returns 0 when the name is not found.
    boolean hasNavigation = false;
    Resources resources = context.getResources();
    int rid = resources.getIdentifier(ByteStringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 216), ByteStringDecoder.decode(new byte[]{}, 210));
    if (rid > 0) {
      hasNavigation = resources.getBoolean(rid);
    }
    try {
      Class c = Class.forName(ByteStringDecoder.decode(new byte[]{}, 65));
      Method get = c.getMethod(ByteStringDecoder.decode(new byte[]{}, 117), String.class);
      // A static method is called by reflection to read a system property; the receiver argument
      // is ignored for static methods.
      Object invoke = get.invoke(c, StringDecoder.decode(new byte[]{}, 195));
      // One property value forces false and another forces true. Any other value falls back to the
      // resource result.
      if (ByteStringDecoder.decode(new byte[]{}, 160).equals(invoke)) {
        return false;
      } else {
        return StringDecoder.decode(new byte[]{}, 45).equals(invoke) || hasNavigation;
      }
    } catch (Exception e) {

    }
    // This line is reached only when the reflection throws, and it returns the resource value
    // alone.
    return hasNavigation;
  }
}

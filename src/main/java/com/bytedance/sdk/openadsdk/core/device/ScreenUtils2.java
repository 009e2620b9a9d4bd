/*
 * Provides static helpers for screen metrics, dp/px/sp conversion, view styling and animation,
 * window system-UI flags, notch detection and ad tag binding. Density, dpi, scaled density, width
 * and height live in volatile static fields that refreshScreenInfo fills once from the context's
 * DisplayMetrics. Every cached getter and dp/sp conversion calls it first, so the cache fills
 * lazily and width and height are swapped to match the current orientation. The notch
 * classification is kept in notchState and computed asynchronously by updateNotchState, which runs
 * the isNonStandardScreen check chain on a background task. Ad tag binding combines applyTagStyle,
 * the tag size setters and bindAdClick, depending on whether the ad carries tag text.
 */
package com.bytedance.sdk.openadsdk.core.device;

import ad.text.format.TextHelper;
import guard.runtime.strings.codec.impl.StringDecoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shield.text.codec.TextDecoder;
import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.service.AtsProvider;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.component.utils.ExpandedTouchDelegate;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.dislike.util.DensityHelper;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ScreenUtils2 {
    /**
     * Cached width in pixels; -1 means not yet read, which isScreenInfoUnset treats as a signal to
     * reload all five cached values.
     */
    private static volatile int screenWidth = -1;
    /**
     * Safe top inset of the display cutout, cached across all calls by adjustTopForCutout; 0 means
     * either not yet measured or no cutout, so measurement is retried while it stays 0.
     */
    private static float cutoutTop;

    /**
     * Negative sentinels on these three fields mark them as unset, matching the checks in
     * isScreenInfoUnset.
     */
    private static volatile int densityDpi = -1;
    private static volatile float scaledDensity = -1.0f;
    private static volatile float density = -1.0f;

    /**
     * Text size passed to TextView.setTextSize(float), which interprets it in scaled pixels;
     * shared by createRoundTextView and showToast.
     */
    private static int toastTextSize;

    static {
        toastTextSize = 13;
    }

    /**
     * Public and volatile so the background task in updateNotchState can publish its result to
     * readers on other threads; this class writes it only from that task.
     */
    public static volatile int notchState = -1;
    private static volatile int screenHeight = -1;

    /**
     * Uses getRealMetrics on the default display, so the result covers the full physical display
     * and is read fresh on each call, unlike the cached screenWidth. A null context falls back to
     * the application context.
     */
    public static int getRealScreenWidth(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        // The result is cast to WindowManager, so the service looked up by this name must be a
        // WindowManager or the cast throws.
        Display display = ((WindowManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 150)))
                .getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Returns the cached height, already swapped by refreshScreenInfo so it is the longer side in
     * landscape and the shorter side in portrait.
     */
    public static int getScreenHeight(Context context) {
        refreshScreenInfo(context);
        return screenHeight;
    }

    /**
     * Returns true when the ROM name reported by AppInfoProvider exactly matches any of three
     * StringDecoder/TextDecoder values; the context argument is not used.
     */
    public static boolean isCustomRom(Context context) {
        String name = AppInfoProvider.getRomName();
        if (name.equals(StringDecoder.decode(new byte[]{}, 26)) || name.equals(StringDecoder.decode(new byte[]{}, 180)) || name.equals(TextDecoder.decode(new byte[]{}, 212))) {
            return true;
        }
        return false;
    }

    public static int getDensityDpi(Context context) {
        refreshScreenInfo(context);
        return densityDpi;
    }

    /**
     * Reads a dimension resource looked up by name in the application resources. The result is 0
     * when getIdentifier finds nothing (it returns 0) or when the lookup throws, in which case the
     * error message is logged.
     */
    public static float getStatusBarHeight(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        float height = 0;
        try {
            int resourceId = context.getApplicationContext().getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 141), TextDecoder.decode(new byte[]{}, 120), TextDecoder.decode(new byte[]{}, 69));
            if (resourceId > 0) {
                height = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Throwable reason) {
            LogUtils.logError(TextDecoder.decode(new byte[]{}, 36), new StringBuilder(StringDecoder.decode(new byte[]{}, 17)).append(reason.getMessage()).toString());
        }
        return height;
    }


    /**
     * Builds a feature name through AdSdkUtils.replaceTemplateUrl and asks the package manager
     * whether the device declares it. A missing context or package manager gives false, while an
     * exception from the query itself gives true.
     */
    public static boolean supportsFeature(Context context) {
        String feature = AdSdkUtils.replaceTemplateUrl(TextDecoder.decode(new byte[]{}, 23));
        if (context == null || context.getPackageManager() == null) {
            return false;
        }

        try {
            return context.getPackageManager().hasSystemFeature(feature);
        } catch (Throwable reason) {
            return true;
        }
    }

    /**
     * Builds an unattached label: white centered text on a rounded rectangle with a 4dp corner
     * radius, 20dp horizontal and 11dp vertical padding, and FrameLayout params centered with a
     * negative top margin. The caller must set the text and add it to a FrameLayout. A null
     * context returns null.
     */
    public static TextView createRoundTextView(Context context) {
        if (context == null) {
            return null;
        }
        //设置圆角背景
        GradientDrawable cornerDrawable = new GradientDrawable();
        cornerDrawable.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 138)));
        cornerDrawable.setCornerRadius(DensityHelper.getInstance().dpToPx(context, 4.0f));

        // create text view
        TextView mTextView = new TextView(context);
        mTextView.setClickable(false);
        mTextView.setFocusable(false);
        mTextView.setBackground(cornerDrawable);
        // Params
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        // Shifts the label upward from center by 30% of the cached screen height; for example, a
        // height of 2000 px gives a topMargin of -600.
        textParams.topMargin = (int) (getScreenHeight(context) * -0.3);
        int leftOrRight = dpToPx(context, 20);
        int topOrBottom = dpToPx(context, 11);
        mTextView.setPadding(leftOrRight, topOrBottom, leftOrRight, topOrBottom);
        mTextView.setLayoutParams(textParams);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(toastTextSize);
        mTextView.setGravity(Gravity.CENTER);
        return mTextView;
    }

    /**
     * Refreshes the cache, but the scale itself is read live from the context's resources rather
     * than from the cached density. Adding 0.5 before the int cast rounds positive results to
     * nearest: 11dp at density 2.75 gives 30.25 + 0.5 = 30.75, which becomes 30.
     */
    public static int dpToPx(Context context, float dp) {
        refreshScreenInfo(context);
        float scale = getDisplayDensity(context);
        int pxValue = (int) (dp * scale + 0.5f);
        return pxValue;
    }

    /**
     * Loads a class by a runtime-decoded name through the context's class loader, invokes a public
     * no-argument method on it, and unboxes the result as a boolean. Any failure, including a
     * missing class or method, a non-boolean result or a null context, leaves the result false.
     */
    public static boolean isSupportedDevice(Context context) {
        boolean supported = false;
        try {
            String klass = StringDecoder.decode(new byte[]{}, 127);
            ClassLoader loader = context.getClassLoader();
            Class<?> header = loader.loadClass(klass);
            Method s = header.getMethod(TextDecoder.decode(new byte[]{}, 20));
            supported = (boolean) s.invoke(header);
        } catch (Throwable throwable) {
        }
        return supported;

    }

    /**
     * Returns false at once when the ROM name equals a StringDecoder value. Otherwise it
     * reflectively calls a one-int method with the argument 32 and returns its boolean result,
     * with false on any failure.
     */
    public static boolean isStatusBarDarkSupported(Context context) {
        try {
            if (StringDecoder.decode(new byte[]{}, 230).equals(AppInfoProvider.getRomName())) {
                return false;
            }
            String klass = StringDecoder.decode(new byte[]{}, 243);
            ClassLoader loader = context.getClassLoader();
            Class<?> header = loader.loadClass(klass);
            Method s = header.getMethod(StringDecoder.decode(new byte[]{}, 173), new Class<?>[]{int.class});
            boolean supported = (boolean) s.invoke(header, new Object[]{32});
            return supported;
        } catch (Throwable throwable) {
        }
        return false;

    }

    /**
     * Exact, case-sensitive comparison of Build.MANUFACTURER against a StringDecoder value; the
     * context argument is not used.
     */
    public static boolean isSpecificBrand(Context context) {
        String temp = StringDecoder.decode(new byte[]{}, 43);
        return (Build.MANUFACTURER.equals(temp));
    }

    /**
     * True while any of the five cached values still holds its negative sentinel;
     * refreshScreenInfo sets all five together, so they leave the unset state at the same time.
     */
    private static boolean isScreenInfoUnset() {
        return density < 0 || densityDpi < 0 || scaledDensity < 0 || screenWidth < 0 || screenHeight < 0;
    }

    /**
     * Divides by the cached scaled density, with a non-positive value replaced by 1 so the
     * division stays defined. For example, 42 px at a scaled density of 3.0 gives 14 + 0.5 = 14.5,
     * which becomes 14.
     */
    public static int pxToSp(Context context, float pxValue) {
        refreshScreenInfo(context);
        float fontScale = getScaledDensity(context);
        fontScale = fontScale <= 0 ? 1 : fontScale;
        return (int) (pxValue / fontScale + 0.5f);

    }

    /**
     * Reads density live on every call, so unlike getDensity it reflects configuration changes
     * made after the cache was filled.
     */
    private static float getDisplayDensity(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Cached value, so a font-scale change after the first refresh is not reflected here.
     */
    public static float getScaledDensity(Context context) {
        refreshScreenInfo(context);
        return scaledDensity;
    }

    public static int getRealScreenHeight(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }

        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 222)))
                .getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        return dm.heightPixels;

    }

    /**
     * Fills the cache from DisplayMetrics only while it is unset, then on every call reorients
     * width and height to the current configuration. With no context and no application context,
     * or with null resources, it returns without touching the fields, so the getters return -1.
     */
    public static void refreshScreenInfo(Context context) {
        if(context==null) {
            context = AppContextHolder.getContext();
        }
        if(context==null) {
            return;
        }
		Resources resources = context.getResources();
		if(resources==null) {
		    return;
        }
        // After the first successful fill this block is skipped, so later resolution or density
        // changes are not picked up; only the orientation swap below runs again.
        if (isScreenInfoUnset()) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            density = metrics.density;
            densityDpi = metrics.densityDpi;
            scaledDensity = metrics.scaledDensity;
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        if (resources.getConfiguration() != null) {
            int orientation = resources.getConfiguration().orientation;
            // In portrait the invariant is width <= height. For example, cached values of
            // 2340x1080 become 1080x2340.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidth > screenHeight) {
                    int temp = screenWidth;
                    screenWidth = screenHeight;
                    screenHeight = temp;
                }
            } else {
                if (screenWidth < screenHeight) {
                    int temp = screenWidth;
                    screenWidth = screenHeight;
                    screenHeight = temp;
                }
            }
        }
    }


    public static float getDensity(Context context) {
        refreshScreenInfo(context);
        return density;
    }


    /**
     * Same lookup-by-name pattern as getStatusBarHeight, returning 0 when the identifier is not
     * found. There is no null-context fallback and no exception handling here.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(TextDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 5), TextDecoder.decode(new byte[]{}, 215));
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Inverse of dpToPx, using the live density with a non-positive value replaced by 1. For
     * example, 55 px at 2.75 gives 20 + 0.5 = 20.5, which becomes 20.
     */
    public static int pxToDp(Context context, float pxValue) {
        refreshScreenInfo(context);
        float scale = getDisplayDensity(context);
        scale = scale <= 0 ? 1 : scale;
        return (int) (pxValue / scale + 0.5f);

    }

    /**
     * Animates the property named by StringDecoder from 1 to 0 over 800 ms. When the animation
     * ends, the view is set to GONE and the property is returned to 1 by a zero-length animation.
     * A null view is ignored.
     */
    public static void fadeOutView(View view) {
        if (view == null) {
            return;
        }
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 110), new float[]{1.0f, 0.0f});
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibilitySafely(view, View.GONE);
                // make sure we reset the values so that if the view is made VISIBLE again it will
                // be normal.
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 119), new float[]{0.0f, 1.0f}).setDuration(0).start();
            }
        });
        animator.setDuration(800);
        animator.start();


    }

    /**
     * Reflectively finds a nested class of Activity whose simple name contains a StringDecoder
     * value, then invokes a declared Activity method that takes that type, passing null. Every
     * failure is swallowed.
     */
    public static void resetActivityAnimation(Activity activity) {
        try {
            Class[] classes = Activity.class.getDeclaredClasses();
            Class<?> matchedClass = null;
            // The loop does not break, so when several nested classes match, the last one returned
            // by getDeclaredClasses is used.
            for (Class classM : classes) {
                if (classM.getSimpleName().contains(StringDecoder.decode(new byte[]{}, 173))) {
                    matchedClass = classM;
                }
            }
            Method method = Activity.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 9), new Class<?>[]{matchedClass});
            method.setAccessible(true);
            method.invoke(activity, new Object[]{null});
        } catch (Throwable itcl) {
        }
    }

    /**
     * Return screen size.
     *
     * @return screen size
     */
    public static int[] getScreenSize(Context context) {
        // Returns a new {width, height} array from the orientation-adjusted cache; both entries
        // are -1 when no context was ever available.
        refreshScreenInfo(context);
        return new int[]{screenWidth, screenHeight};
    }

    /**
     * 获取真实屏幕尺寸
     *
     * @return 屏幕尺寸
     */
    public static int[] getRealScreenSize(Context context) {
        // From API 30 (R) onward, this uses the bounds of the current window metrics. Earlier
        // versions use getMetrics on the default display, which excludes system decorations. A
        // null context returns null.
        if (context == null) {
            return null;
        }
        WindowManager windowMgr;
        try {
            windowMgr = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 41));
        } catch (Exception e) {
            windowMgr = null;
        }
        int[] screens = new int[2];
        try {
            if (windowMgr != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowMetrics windowMetrics = windowMgr.getCurrentWindowMetrics();
                    Rect windowBounds = windowMetrics.getBounds();
                    screens[0] = windowBounds.width();
                    screens[1] = windowBounds.height();

                } else {
                    DisplayMetrics metrics = new DisplayMetrics();
                    Display d = windowMgr.getDefaultDisplay();
                    d.getMetrics(metrics);
                    screens[0] = metrics.widthPixels;
                    screens[1] = metrics.heightPixels;
                }
            }
        } catch (Throwable e) {
        }

        // If the window manager was unavailable, the query threw, or either side came back as zero
        // or negative, both values are replaced with the resource display metrics so the result is
        // always filled.
        if (screens[0] <= 0 || screens[1] <= 0) {
            DisplayMetrics metrics = context.getResources()
                    .getDisplayMetrics();
            screens[0] = metrics.widthPixels;
            screens[1] = metrics.heightPixels;
        }
        return screens;
    }

    public static Bitmap captureView(View view) {
        if (view == null) {
            return null;
        }
        // Measuring with UNSPECIFIED specs lets the view take its own desired size, ignoring the
        // parent's constraints.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // Lays the view out at the origin with its measured size, which overwrites its current
        // bounds; the view's measured size must be non-zero because Bitmap.createBitmap rejects a
        // zero width or height.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);//创建一个bitmap
        Canvas canvas = new Canvas(bitmap);//创建一个Canvase，使用上边创建的bitmap为他的底板
        view.draw(canvas);//view将自己绘制到canvase上，即bitmap上
        canvas.save();//最后保存一下，上边没有有save的过程
        return bitmap;
    }


    /**
     * Makes the view VISIBLE first so the fade can be seen, then animates the property named by
     * StringDecoder from 0 to 1 over 300 ms. A null view is ignored.
     */
    public static void fadeInView(View view) {
        if (view == null) {
            return;
        }
        //设置渐入动画
        setVisibilitySafely(view, View.VISIBLE);
        // 创建一个 ObjectAnimator，属性值从 0 到 1
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 46), 0f, 1f);

        // 添加 AnimatorListener 监听器
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // 设置动画持续时间
        animator.setDuration(300);

        // 启动动画
        animator.start();


    }

    public static int getScreenWidth(Context context) {
        refreshScreenInfo(context);
        return screenWidth;
    }

    /**
     * Works in two reflective steps. First it invokes a no-argument declared Activity method to
     * obtain an options object, which stays null if that step fails. Then it finds a nested class
     * whose simple name starts with a StringDecoder prefix and invokes a two-argument method with
     * null and those options. The second step runs even when the first failed.
     */
    private static void clearActivityTransition(Activity activity) {

        Object options = null;
        try {
            Method optionsMethod = null;
            optionsMethod = Activity.class.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 231));
            optionsMethod.setAccessible(true);
            options = optionsMethod.invoke(activity);
        } catch (Throwable throwable) {
        }
        try {
            Class[] classes = Activity.class.getDeclaredClasses();
            Class<?> matchedClass = null;
            for (Class tempClad : classes) {
                if (tempClad.getSimpleName().startsWith(StringDecoder.decode(new byte[]{}, 109))) {
                    matchedClass = tempClad;
                }
            }
            Method targetMethod = Activity.class.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 195), new Class<?>[]{matchedClass, ActivityOptions.class});
            targetMethod.setAccessible(true);
            targetMethod.invoke(activity, null, options);
        } catch (Throwable throwable) {
        }


    }

    /**
     * Returns the current laid-out size, which is {0, 0} before the first layout pass
     * (waitForLayout can defer the call until then); a null view returns null.
     */
    public static int[] getViewSize(View view) {
        if (view != null) {
            return new int[]{view.getWidth(), view.getHeight()};
        }
        return null;
    }

    public static boolean isViewVisible(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /**
     * Only evaluated on API 26 (O) and above, and only once the decor view has a positive size. A
     * positive gap between the real display size and the decor view in either dimension counts as
     * a navigation bar. For example, a real height of 2340 and a decor height of 2214 leave 126,
     * which returns true.
     */
    private static boolean hasNavigationBar(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (activity.getWindow().getDecorView().getHeight() <= 0 || activity.getWindow().getDecorView().getWidth() <= 0) {
                    return false;
                }
                // 获取总屏高和 decorView 显示屏幕高
                int realHeight = getRealScreenHeight(activity) - activity.getWindow().getDecorView().getHeight();
                int realWidth = getRealScreenWidth(activity) - activity.getWindow().getDecorView().getWidth();

                if (realHeight > 0 || realWidth > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 延迟更新屏幕 状态
     */
    public static void updateNotchState(@ForbidWrapParam Activity activity) {
        if (isNotchStateReady()) {
            return;
        }
        try {
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    TaskExecutor.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 143)) {
                        @Override
                        public void run() {
                            try {
                                Activity activity = activityRef.get();
                                if (activity != null) {
                                    // Several calls can queue tasks before the first one finishes,
                                    // so readiness is checked again and only the first task to
                                    // complete writes the result.
                                    if (!isNotchStateReady()) {
                                        notchState = ScreenUtils2.isNonStandardScreen(activity) ? 1 : 0;
                                    }
                                }
                            } catch (Throwable tl) {
                            }
                        }
                    });
                }
            });

        } catch (Throwable t) {
        }
    }

    /**
     * setSystemUiVisibility replaces all previous system-UI flags with just these two.
     */
    public static void setImmersiveMode(Activity activity) {
        try {
            int uiOption = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOption);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * A short-circuit OR, so the checks run in the order written and stop at the first true. The
     * reflective and ROM checks run only when the cutout check and the ATS value both say no. A
     * visible navigation bar by itself also classifies the screen as non-standard.
     */
    public static boolean isNonStandardScreen(Activity activity) {
        return hasDisplayCutout(activity) ||
                // 先判断 ats 是否配置
                getServiceConfigValue(StringDecoder.decode(new byte[]{}, 236), activity) == 1 || isSupportedDevice(activity) || isStatusBarDarkSupported(activity) || isCustomRom(activity) || isSpecificBrand(activity) || hasNavigationBar(activity) || supportsFeature(activity);
    }


    /**
     * An activity counts as alive only when it is neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Activity act) {
        if (act.isFinishing()) {
            return false;
        }
        return !act.isDestroyed(); // 检查活动是否已被销毁
    }

    /***
     * 最低 sdk 28
     * 有剪切区域的屏幕判定为异型屏
     */
    public static boolean hasDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            // 版本必须在 9.0 以上才有这个方法
            DisplayCutout cutout = null;
            try {
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (insets != null) {
                    cutout = insets.getDisplayCutout();
                }
            } catch (Throwable t) {
                LogUtils.logException(t);
            }
            if (cutout != null) {
                return true;
            }
        }
        return false;
    }


    /**
     * Only detaches the view when its parent is a ViewGroup; a null view or any other parent type
     * is ignored.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) parent;
                vp.removeView(view);
            }
        }
    }

    /**
     * 目前这里只做异型屏 / 正常屏 方案处理，1 代表异型屏 / 0 代表正常屏 / -1 代表尚未判定
     */

    public static boolean isNotchStateReady() {
        return notchState != -1;
    }


    /**
     * Public entry point that adds an outer catch around clearActivityTransition, which already
     * swallows its own reflective failures.
     */
    public static void clearActivityTransitionSafely(Activity activity) {
        try {
            ScreenUtils2.clearActivityTransition(activity);
        } catch (Throwable throwable) {
        }

    }

    /**
     * Returns a new array holding the view's on-screen x and y; a null view returns null.
     */
    public static int[] getViewLocation(View view) {
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location;
        }
        return null;
    }

    /**
     * Only views whose layout params are MarginLayoutParams are changed. Passing -3 for a side
     * leaves that margin as it is; for example, setViewMargins(v, -3, 10, -3, -3) changes only the
     * top margin.
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) lp;
            applyMargins(view, margins, left, top, right, bottom);
        }
    }

    /**
     * Converts using the live display metrics, which include the current font scale, and returns
     * an unrounded float; the cache refresh does not affect the result.
     */
    public static float spToPx(Context context, float scaledPixels) {
        refreshScreenInfo(context);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, scaledPixels, context.getResources().getDisplayMetrics());
    }


    /**
     * Applies the immersive flags first, then adds the translucent navigation window flag;
     * exceptions are logged rather than thrown.
     */
    public static void setDrawSystemBarBackground(Activity activity) {
        try {
            ScreenUtils2.setImmersiveMode(activity);
            int flagTranslucent = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            activity.getWindow().addFlags(flagTranslucent);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Takes the view's hit rectangle in its parent's coordinates, grows each side by the given
     * amount, and installs it as the parent's touch delegate. For example, a hit rect of
     * (100,100,140,140) grown by 20 on every side becomes (80,80,160,160). A parent holds only one
     * touch delegate, so expanding a sibling replaces this one.
     */
    public static void expandTouchArea(View view, int top, int bottom, int left, int right) {
        final Rect mTatgetRect = new Rect();

        view.getHitRect(mTatgetRect);
        mTatgetRect.top -= top;    //上移
        mTatgetRect.bottom += bottom;    //下移
        mTatgetRect.left -= left;    //左移
        mTatgetRect.right += right;    //右移

        //为view的父view设置拓展后的rect,在访问到父view的时候返回，Android通过坐标判断是否点击的是这个view。
        ExpandedTouchDelegate touchDelegate = new ExpandedTouchDelegate(mTatgetRect, view);
        ((View) view.getParent()).setTouchDelegate(touchDelegate);
    }

    /**
     * True while the state is undecided or non-standard; only a decided standard screen (0)
     * returns false.
     */
    public static boolean isNotchPossible() {
        return notchState == 1 || notchState == -1;
    }

    /**
     * The outline reads the view's width and height each time it is computed, so the rounding
     * follows later resizes. The radius is in pixels, and a null view or non-positive radius
     * leaves the view untouched.
     */
    public static void setRoundCorners(View view, final float radius) {
        if (view == null) {
            return;
        }
        if (radius <= 0) {
            return;
        }
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (outline == null) {
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /**
     * Like getViewLocation, but returns null unless the view is currently VISIBLE.
     */
    public static int[] getVisibleViewLocation(View view) {
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location;
        }
        return null;
    }

    /**
     * Only applies the change when it differs from the current visibility and is one of VISIBLE,
     * INVISIBLE or GONE; any other int is ignored.
     */
    public static void setVisibilitySafely(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility && isHiddenVisibility(visibility)) {
            view.setVisibility(visibility);
        }
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view == null) {
            return;
        }
        view.setAlpha(alpha);
    }

    /**
     * Returns true only when a back navigation was actually performed, so callers can handle the
     * false case themselves.
     */
    public static boolean webViewGoBack(SSWebView sswebview) {
        if (sswebview != null && sswebview.canGoBack()) {
            sswebview.goBack();
            return true;
        }
        return false;
    }

    /**
     * Runs on TaskExecutor. A text zoom of 100 percent means the page text is not scaled; a
     * missing holder, WebView or settings object ends the task without change.
     */
    public static void resetWebViewTextZoom(WebViewHolder webViewHolder) {
        if (webViewHolder == null) {
            return;
        }
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                WebView webView = (WebView) webViewHolder.getWebView();
                if (webView == null) {
                    return;
                }
                WebSettings mWebSettings = webView.getSettings();
                if (mWebSettings == null) {
                    return;
                }
                mWebSettings.setTextZoom(100);
            }
        });
    }

    public static void setTextIfNotEmpty(TextView view, CharSequence text) {
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /**
     * -3 is the keep-as-is sentinel for each side. When all four margins already equal the
     * arguments, it returns early and skips setLayoutParams, which would otherwise request a new
     * layout.
     */
    private static void applyMargins(View view, ViewGroup.MarginLayoutParams margins, int left, int top, int right, int bottom) {
        if (view == null || margins == null) {
            return;
        }
        if (margins.leftMargin == left && margins.topMargin == top && margins.rightMargin == right && margins.bottomMargin == bottom) {
            return;
        }
        if (left != -3) {
            margins.leftMargin = left;
        }
        if (top != -3) {
            margins.topMargin = top;
        }
        if (right != -3) {
            margins.rightMargin = right;
        }
        if (bottom != -3) {
            margins.bottomMargin = bottom;
        }
        view.setLayoutParams(margins);
    }

    /**
     * Returns true only when the keyguard is not in restricted input mode; any failure, including
     * a missing service, counts as locked and returns false.
     */
    public static boolean isDeviceUnlocked() {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) AppContextHolder.getContext().getSystemService(TextDecoder.decode(new byte[]{}, 5));
            if (!keyguardManager.inKeyguardRestrictedInputMode()) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 补充设备状态参数到 extraObject 中
     */
    public static JSONObject appendDeviceExtras(JSONObject extraObject, String extraValue) {
        // Mutates and returns the given object, or a new one when it is null. Each entry is
        // written only when its has() check finds no existing key, so values the caller already
        // set are not overwritten.
        if (extraObject == null) {
            extraObject = new JSONObject();
        }
        try {
            if (!extraObject.has(StringDecoder.decode(new byte[]{}, 202))) {
                boolean enabled = AdSdkManager.getInstance().isEnabled();
                // The SDK-enabled state and, below, the lock state are stored as 1 or 0 rather
                // than as booleans.
                extraObject.put(StringDecoder.decode(new byte[]{}, 56), enabled ? 1 : 0);
            }
            if (!extraObject.has(StringDecoder.decode(new byte[]{}, 186))) {
                boolean isLocked = !isDeviceUnlocked();
                extraObject.put(TextDecoder.decode(new byte[]{}, 229), isLocked ? 1 : 0);
            }
            // Skipped for a null or empty extraValue. If a JSON call throws, the error is logged
            // and any entries already added stay in the returned object.
            if (extraValue != null && !extraValue.isEmpty() && !extraObject.has(StringDecoder.decode(new byte[]{}, 194))) {
                extraObject.put(StringDecoder.decode(new byte[]{}, 203), extraValue);
            }
        } catch (Throwable tl) {
            LogUtils.logMessage(new StringBuilder(StringDecoder.decode(new byte[]{}, 184)).append(tl.toString()).toString());
        }
        return extraObject;
    }


    public static void setFullScreenImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // Combines the stable, fullscreen and hide-navigation layout flags so content draws
            // behind the system bars, then hides both bars in immersive mode.
            int uiOption = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOption);
            ScreenUtils2.setDrawSystemBarBackground(activity);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }


    /**
     * Pushes the child down by the larger of the status bar height and the cutout's safe top
     * inset. For example, a status bar of 72 and an inset of 96 add 96 to topMargin. Each call
     * adds the offset again, so calling twice for the same child doubles it.
     */
    public static void adjustTopForCutout(View parentView, View childView) {
        if (parentView != null && childView != null) {
            try {
                // 获取刘海屏区域高度
                if (Build.VERSION.SDK_INT >= 28 && cutoutTop == 0) {
                    WindowInsets insets = parentView.getRootWindowInsets();
                    DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                    if (cutout != null) {
                        cutoutTop = cutout.getSafeInsetTop();
                    }
                }
                // 检查是否为刘海屏，如果不是，直接返回
                if (cutoutTop == 0) {
                    return;
                }
                float statusBarHeight = ScreenUtils2.getStatusBarHeight(childView.getContext());
                float moveUpDistance = Math.max(statusBarHeight, cutoutTop);
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
                    // The float distance is added to an int margin; compound assignment truncates
                    // the result back to int.
                    frameLayoutParams.topMargin += moveUpDistance;
                }
                if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
                    relativeLayoutParams.topMargin += moveUpDistance;
                }
                // 可以根据需要添加其他类型的 LayoutParams 类型
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams LinearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
                    LinearLayoutParams.topMargin += moveUpDistance;
                }
                childView.setLayoutParams(layoutParams);
            } catch (Throwable tl) {
            }
        }
    }

    /**
     * Receives the view once its first global layout has completed; see waitForLayout.
     */
    public interface ViewReadyCallback {
        void onReady(View view);
    }

    /**
     * Returns the ATS provider's value for the name only when DeviceInfo4.hasRomClassA() is true
     * and the service resolves; every other case returns 0. The activity argument is not used.
     */
    public static int getServiceConfigValue(String name, Activity activity) {
        if (DeviceInfo4.hasRomClassA()) {
            AtsProvider at = AutoService.getService(AtsProvider.class);
            if (at != null) {
                return at.getValue(name);
            }
        }
        return 0;
    }

    /**
     * With a null view, logs a warning built from the error text plus a fixed suffix; otherwise
     * replaces any existing click listener.
     */
    public static void setClickListenerSafely(View view, View.OnClickListener dl, String error) {
        if (view == null) {
            LogUtils.logWarning(TextDecoder.decode(new byte[]{}, 142), TextHelper.builderOf(error).append(StringDecoder.decode(new byte[]{}, 195)).toString());
        } else {
            view.setOnClickListener(dl);
        }
    }


    /**
     * Same pattern as setClickListenerSafely, but for touch listeners.
     */
    public static void setTouchListenerSafely(View view, View.OnTouchListener dl, String error) {
        if (view == null) {
            LogUtils.logWarning(TextDecoder.decode(new byte[]{}, 233), TextHelper.builderOf(error).append(StringDecoder.decode(new byte[]{}, 65)).toString());
        } else {
            view.setOnTouchListener(dl);
        }
    }


    /**
     * 保证 view 至少完成一次 layout 过程
     * 提前确定好 宽高 后续可以进行响应处理
     */
    public static void waitForLayout(View view, ViewReadyCallback callback) {
        if (view == null) {
            return;
        }
        // The listener removes itself on the first global layout, so the callback fires at most
        // once. If no further layout pass ever happens, it never fires.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (callback != null) {
                    callback.onReady(view);
                }
            }
        });
    }

    /**
     * The click is routed to AdClickHandler with the application context rather than the view's
     * own context, and replaces any existing click listener.
     */
    public static void bindAdClick(View tagView, AdInfo2 adInfo) {
        if (tagView != null && adInfo != null) {
            tagView.setClickable(true);
            tagView.setFocusable(true);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdClickHandler.handleClick(AppContextHolder.getContext(), adInfo);

                }
            });
        }
    }

    /**
     * Sets the tag text at 8 sp, a rounded background whose radius comes from
     * TextHelper.applyDrawableColor, a color from ColorHelper, gravity 17 (Gravity.CENTER), and
     * 2dp horizontal and 3dp vertical padding. It returns early on a null view, empty text or null
     * context.
     */
    public static void applyTagStyle(TextView tagView, String adTag, Context context) {
        if (tagView == null || TextUtils.isEmpty(adTag) || context == null) {
            return;
        }
        tagView.setText(adTag);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(TextHelper.applyDrawableColor(new byte[]{}, 101, background, context, 3.0f));
        tagView.setBackgroundDrawable(background);
        tagView.setTextColor(ColorHelper.getColor(context, TextDecoder.decode(new byte[]{}, 219)));
        tagView.setGravity(17);

        int leftPadding = ScreenUtils2.dpToPx(context, 2);
        int topPadding = ScreenUtils2.dpToPx(context, 3);
        int rightPadding = ScreenUtils2.dpToPx(context, 2);
        int bottomPadding = ScreenUtils2.dpToPx(context, 3);
        tagView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * Follows one of three paths. A null view or ad gets only the default 32x14 dp size. An ad
     * with no tag text gets the default size plus click handling. An ad with tag text is styled by
     * applyTagStyle, with no size change and no click binding.
     */
    public static void bindAdTag(TextView tagView, AdInfo2 adInfo) {
        if (tagView == null || adInfo == null) {
            setDefaultTagSize(tagView);
            return;
        }
        String adTag = adInfo.getAdTag();
        if (TextUtils.isEmpty(adTag)) {
            setDefaultTagSize(tagView);
            bindAdClick(tagView, adInfo);
            return;
        }
        applyTagStyle(tagView, adTag, AppContextHolder.getContext());
    }

    /**
     * Same three paths as bindAdTag, but the empty-tag and null cases use the caller's width and
     * height in dp instead of the defaults.
     */
    public static void bindAdTagWithSize(TextView tagView, AdInfo2 adInfo, int width, int height) {
        if (tagView == null || adInfo == null) {
            setTagSize(tagView, width, height);
            return;
        }
        String adTag = adInfo.getAdTag();
        if (TextUtils.isEmpty(adTag)) {
            setTagSize(tagView, width, height);
            bindAdClick(tagView, adInfo);
            return;
        }
        applyTagStyle(tagView, adTag, AppContextHolder.getContext());
    }

    /**
     * Fixes the tag at 32x14 dp, converted with the application context's density.
     */
    private static void setDefaultTagSize(TextView tagView) {
        if (tagView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = tagView.getLayoutParams();
        lp.width = dpToPx(AppContextHolder.getContext(), 32);
        lp.height = dpToPx(AppContextHolder.getContext(), 14);
        tagView.setLayoutParams(lp);
    }

    /**
     * Width and height are in dp; zero or negative values fall back to 32 and 14, matching
     * setDefaultTagSize.
     */
    private static void setTagSize(TextView tagView, int width, int height) {
        if (width <= 0) {
            width = 32;
        }
        if (height <= 0) {
            height = 14;
        }
        ViewGroup.LayoutParams lp = tagView.getLayoutParams();
        lp.width = dpToPx(AppContextHolder.getContext(), width);
        lp.height = dpToPx(AppContextHolder.getContext(), height);
        tagView.setLayoutParams(lp);
    }

    /**
     * Shows a custom-view toast centered on screen. A LinearLayout holds the 4dp rounded
     * background, with the padded white label inside it. The afl argument is passed straight to
     * setDuration. A null context or empty text shows nothing.
     */
    @Deprecated
    public static void showToast(Context context, String toastText, int afl) {
        if (context == null || TextUtils.isEmpty(toastText)) {
            return;
        }

        Toast toast = new Toast(context);
        //创建布局
        LinearLayout layout = new LinearLayout(context);
        //设置圆角背景
        GradientDrawable cornerDrawable = new GradientDrawable();
        cornerDrawable.setShape(GradientDrawable.RECTANGLE);
        cornerDrawable.setColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 48)));
        cornerDrawable.setCornerRadius(DensityHelper.getInstance().dpToPx(context, 4.0f));
        layout.setBackground(cornerDrawable);

        // create text view
        TextView mTextView = new TextView(context);
        mTextView.setClickable(false);
        mTextView.setFocusable(false);
        // Params
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        int leftOrRight = dpToPx(context, 20);
        int topOrBottom = dpToPx(context, 11);
        mTextView.setPadding(leftOrRight, topOrBottom, leftOrRight, topOrBottom);
        mTextView.setLayoutParams(textParams);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(toastTextSize);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setText(toastText);
        layout.addView(mTextView);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(afl);
        toast.show();
    }

    /**
     * Same rounding as pxToDp but with a caller-supplied scale, where a non-positive scale becomes
     * 1. For example, 90 at a scale of 3 gives 30 + 0.5 = 30.5, which becomes 30.
     */
    public static int scaleDown(float scale, float size) {
        scale = scale <= 0 ? 1 : scale;
        return (int) (size / scale + 0.5f);

    }

    /**
     * Same rounding as dpToPx with a caller-supplied scale and no guard on it. For example, 10 at
     * a scale of 2.5 gives 25.5, which becomes 25.
     */
    public static int scaleUp(float scale, float size) {
        return (int) (size * scale + 0.5f);
    }

    /**
     * True for exactly the three View visibility constants VISIBLE, INVISIBLE and GONE, so
     * setVisibilitySafely rejects any other int.
     */
    private static boolean isHiddenVisibility(int visibility) {
        return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
    }
}

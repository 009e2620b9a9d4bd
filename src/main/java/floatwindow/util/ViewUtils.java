/*
 * Independent static helpers for floating views and activities: orientation test, date formatting,
 * hit testing, immersive fullscreen, toasts, default strings, reading a system property by
 * reflection, clipboard copy and setting a child's background. Most of them return early on a null
 * context or view instead of throwing; isPointInView, formatTime and formatDate have no such
 * guard.
 */
package floatwindow.util;

import app.text.codec.impl.Decoder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.text.codec.util.StringDecoder;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ViewUtils {

    /**
     * 是否为横屏
     */
    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static String formatTime(long timeMillis) {
        // Delegates to formatDate with a decoded pattern, so a non-positive time gets the same
        // placeholder.
        return formatDate(timeMillis, StringDecoder.decode(new byte[]{}, 170));
    }

    public static boolean isPointInView(View view, int rawX, int rawY) {
        Rect mInRect = new Rect();
        // getHitRect is in the parent's coordinates, so rawX and rawY must be given in that same
        // space for the test to hold.
        view.getHitRect(mInRect);
        return mInRect.contains(rawX, rawY);

    }

    public static String formatDate(long timeMillis, String pattern) {
        // Zero or negative times return a decoded placeholder instead of formatting the epoch.
        if (timeMillis <= 0) {
            return StringDecoder.decode(new byte[]{}, 100);
        }
        final Date date = new Date(timeMillis);
        // A new formatter is built on each call with the default locale, so no formatter instance
        // is shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static void setFullscreen(Activity activity) {
        if (activity == null) return;
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // layoutInDisplayCutoutMode exists only from API 28, so older versions keep just the
        // fullscreen flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
        // Sticky immersive mode hides the status and navigation bars while keeping the layout
        // stable when they reappear.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 使用Toast
     */
    public static void showToast(Context context, String msg) {
        if (context == null) return;
        // A null or empty message is replaced by a decoded fallback, so a toast is always shown.
        Toast.makeText(context, TextUtils.isEmpty(msg) ? Decoder.decode(new byte[]{}, 169) : msg, Toast.LENGTH_SHORT).show();
    }

    public static String nonEmptyOrDefault(String input) {
        return TextUtils.isEmpty(input) ? Decoder.decode(new byte[]{}, 63) : input;
    }

    public static String getSystemProperty(String key) {
        // An empty or null key returns an empty string without any reflection.
        if (TextUtils.isEmpty(key)) return "";
        Class<?> spClz = null;
        String value = "";
        try {
            // A lookup failure is swallowed and leaves the class null, which returns the empty
            // default.
            spClz = Class.forName(StringDecoder.decode(new byte[]{}, 199));
        } catch (Throwable e) {
        }
        if (spClz == null) {
            return value;
        }
        Method method;
        try {
            method = spClz.getMethod(StringDecoder.decode(new byte[]{}, 56), String.class);
            // The method is static, so the invoke receiver does not matter; any failure leaves
            // value as the empty string.
            value = (String) method.invoke(spClz, key);
        } catch (Throwable e) {
        }
        return value;
    }

    public static void copyToClipboard(Context context, String text) {
        if (context == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Decoder.decode(new byte[]{}, 187));
        // The clip is given an empty label and holds the text as plain text.
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);
    }

    public static void setBackgroundById(View rootView, int widgetId, int resId) {
        if (rootView == null) return;
        // A missing child view is ignored instead of throwing.
        View widget = rootView.findViewById(widgetId);
        if (widget == null) return;
        widget.setBackgroundResource(resId);
    }

}

/*
 * Shows text messages as Android toasts through the singleton INSTANCE, keeping one static Toast
 * across calls. showToast$default fills omitted arguments from a bit mask, and showToastAt and
 * showToastDefault fix the duration to 0. All of them end in showToast, which chooses the Toast to
 * use and then sets its duration, gravity, offset and text before showing it.
 */
package app.ui.theme;

import app.activitystack.AppStackManager;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.JvmOverloads;

public final class ToastUtils {
    /**
     * Shared by every call, so a later showToast may restyle and reshow the toast that an earlier
     * call created.
     */
    private static Toast toast;
    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    // default-argument bridge: bit 2 resets isCenter to false, bit 4 resets toastLength to 0
    public static void showToast$default(ToastUtils utils, String text, boolean isCenter, int toastLength, int mask, Object marker) {
        // Example: mask 6 sets both bits and calls showToast(text, false, 0); the marker argument
        // is not read.
        utils.showToast(text, (mask & 2) != 0 ? false : isCenter, (mask & 4) != 0 ? 0 : toastLength);
    }

    @JvmOverloads
    public final void showToast(String text, boolean isCenter, int toastLength) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        boolean booText;
        Application app = AppStackManager.AppUtils.getAppContext();

        // a new toast is only created while the previous one is still showing
        if (toast != null) {
            View view;
            if (toast != null && (view = toast.getView()) != null && view.isShown()) {
                booText = true;
            } else {
                booText = false;
            }

            if (booText == true) {
                toast = Toast.makeText(app.getApplicationContext(), text, toastLength);
            }
        } else {
            toast = Toast.makeText(app.getApplicationContext(), text, toastLength);
        }

        Toast current = toast;
        // The duration is only set when the toast's current one differs from toastLength.
        if (current == null || toastLength != current.getDuration()) {
            booText = false;
        } else {
            booText = true;
        }

        if (booText == false) {
            current = toast;
            if (current != null) {
                current.setDuration(toastLength);
            }
        }

        current = toast;
        if (current != null) {
            // 17 and 80 are Gravity.CENTER and Gravity.BOTTOM. The y offset is a tenth of the
            // screen height, for example 240 px on a screen 2400 px tall.
            current.setGravity(isCenter ? 17 : 80, 0, ScreenUtils2.getScreenHeight(app) / 10);
        }

        current = toast;
        if (current != null) {
            current.setText(text);
        }

        current = toast;
        if (current != null) {
            current.show();
        }
    }

@JvmOverloads
public final void showToastAt(String text, boolean isCenter) {
     // A duration of 0 is Toast.LENGTH_SHORT.
     showToast(text, isCenter,0);
}

@JvmOverloads
public final void showToastDefault(String text) {
     showToast(text, false,0);
}

   
}

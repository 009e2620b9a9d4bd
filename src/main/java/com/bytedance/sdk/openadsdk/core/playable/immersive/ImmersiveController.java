/*
 * Tracks whether an immersive ad activity is showing with its navigation bar hidden.
 * listenForImmersive applies immersive mode, and each time the system UI becomes fully visible
 * again it records the time through markUiVisible and reapplies immersive mode 5 s later.
 * onStateChanged arms a one-shot check and timestamps state 4. checkImmersive consumes that flag,
 * so it can return true at most once per state-4 event. Its answer comes from a vendor setting,
 * from the two timestamps lying within 300 ms of each other, or from the decor view's flags.
 */
package com.bytedance.sdk.openadsdk.core.playable.immersive;

import android.app.Activity;
import android.view.View;

import com.text.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class ImmersiveController {

    private boolean checkPending;

    private long stateChangedAt = 0;

    private long uiVisibleAt = 0;

    private boolean vendorCheckRequired;

    /**
     * vendorCheckRequired is fixed at construction: it is true when str matches either of two
     * decoded strings, ignoring case, and a null str gives false.
     */
    public ImmersiveController(String str) {
        this.vendorCheckRequired = StringDecoder.decode(new byte[0], 138).equalsIgnoreCase(str)
            || StringDecoder.decode(new byte[0], 142).equalsIgnoreCase(str);
    }

    public boolean checkImmersive(Activity activity, AdInfo2 adInfo) {
        if (activity == null || adInfo == null) {
            return false;
        }
        // The pending flag is read and cleared before the immersive test, so even a non-immersive
        // ad consumes a pending check; a second call without another onStateChanged(4) returns
        // false.
        boolean z = this.checkPending;
        this.checkPending = false;

        if (!adInfo.isImmersive()) {
            return false;
        }

        if (!z) {
            return false;
        }

        if (ImmersiveDeviceCheck.isNavHiddenByVendor(activity)) {
            return true;
        }

        if (isStateChangeNearUiVisible()) {
            return true;
        }

        try {
            if (!this.vendorCheckRequired) {
                return isNavigationHidden(activity);
            }
            // When str matched and isSpecialVendor accepts the manufacturer, the flag test is
            // skipped and the result is false.
            if (!ImmersiveDeviceCheck.isSpecialVendor()) {
                return isNavigationHidden(activity);
            }
            return false;
        } catch (Throwable ignored) {

        }
        return false;
    }

    public void listenForImmersive(final Activity activity, AdInfo2 adInfo) {
        if (activity == null || adInfo == null) {
            return;
        }

        if (!adInfo.isImmersive()) {
            return;
        }

        ScreenUtils2.setImmersiveMode(activity);

        try {
            final View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int i) {
                    // A visibility of 0 means no system UI flags are set, so the bars are shown
                    // again.
                    if (i == 0) {
                        ImmersiveController.this.markUiVisible();

                        try {
                            if (activity.isFinishing()) {
                                return;
                            }
                            decorView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ScreenUtils2.setImmersiveMode(activity);
                                }
                            }, 5000L);
                        } catch (Throwable th) {

                        }
                    }
                }
            });
        } catch (Throwable th) {

        }
    }

    public void onStateChanged(int i) {
        // Any other state clears a pending check, but stateChangedAt keeps the time of the last
        // state 4.
        this.checkPending = i == 4;
        if (i == 4) {
            this.stateChangedAt = System.currentTimeMillis();
        }
    }

    public void markUiVisible() {
        this.uiVisibleAt = System.currentTimeMillis();
    }

    // True when the state change and the system UI becoming visible happened within 300 ms of each other.
    private boolean isStateChangeNearUiVisible() {
        long j = this.stateChangedAt;
        // Example: state 4 at 1000 ms and UI visible at 1250 ms give abs 250, which is under 300,
        // so the result is true; a stateChangedAt of 0 means no state 4 has happened yet, which
        // yields -1 and false.
        long abs = j > 0 ? Math.abs(j - this.uiVisibleAt) : -1L;
        return abs >= 0 && abs < 300;
    }

    // 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    private boolean isNavigationHidden(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & 2) == 2;
    }
}

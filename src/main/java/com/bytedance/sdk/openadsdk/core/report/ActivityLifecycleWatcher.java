/*
 * Watches activity lifecycle events once, through a tracker taken from the manager singleton, and
 * forwards the first meaningful event to an ActivityCallback. Created, started, resumed, stopped
 * and destroyed events each first clear the tracker's callbacks and then notify the callback, so
 * normally only one notification is delivered per registration. Paused events only record the
 * activity, so a later stop can report whether it hit that same instance.
 */
package com.bytedance.sdk.openadsdk.core.report;

import stringpool.encoded.primary.data.codec.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;

import java.lang.ref.WeakReference;

public class ActivityLifecycleWatcher {

    /**
     * Static entry point the anonymous callbacks use, via ActivityLifecycleWatcher.this, to detach
     * themselves from the tracker.
     */
    public static void unregister(ActivityLifecycleWatcher watcher) {
        watcher.unregisterLifecycle();
    }

    /**
     * Sets the tracker's callbacks to null; returns quietly when the manager has no tracker.
     */
    private void unregisterLifecycle() {
        ActivityLifecycleTracker watcher = AdSdkManager.getInstance().getLifecycleTracker();
        if (watcher == null) {
            return;
        }
        watcher.setLifecycleCallbacks((Application.ActivityLifecycleCallbacks) null);
    }

    /**
     * A null callback or a missing tracker means nothing is installed and no notification will
     * ever come.
     */
    public void register(ActivityCallback callback) {
        if (callback == null) return;
        ActivityLifecycleTracker watcher = AdSdkManager.getInstance().getLifecycleTracker();
        if (watcher == null) {
            return;
        }
        watcher.setLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Weak, so the recorded activity can still be garbage collected; written only in
            // onActivityPaused.
            private WeakReference<Object> activityRef;

            // Compares by identity; false for a null activity, before any pause, or once the
            // reference is cleared.
            private boolean isSameActivity(@ForbidWrapParam Activity activity) {
                if (activity == null) return false;
                final WeakReference<Object> r = activityRef;
                if (r == null) return false;
                return activity == r.get();
            }


            @Override
            public void onActivityCreated(@ForbidWrapParam Activity activity,
                                          Bundle savedInstanceState) {
                // Detaching before notifying keeps later lifecycle events from reaching this
                // callback again.
                unregister(ActivityLifecycleWatcher.this);
                callback.onMessage(StringDecoder.decode(new byte[]{}, 237));
            }

            @Override
            public void onActivityStarted(@ForbidWrapParam Activity activity) {
                unregister(ActivityLifecycleWatcher.this);
                callback.onMessage(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 216));
            }

            @Override
            public void onActivityResumed(@ForbidWrapParam Activity activity) {
                unregister(ActivityLifecycleWatcher.this);
                callback.onReady();
            }

            @Override
            public void onActivityPaused(@ForbidWrapParam Activity activity) {
                // Does not detach, so watching continues until the following stop or another
                // event.
                activityRef = new WeakReference<Object>(activity);
            }

            @Override
            public void onActivityStopped(@ForbidWrapParam Activity activity) {
                unregister(ActivityLifecycleWatcher.this);
                // For example, pausing then stopping the same activity passes true; a different
                // activity passes false.
                callback.onFlag(isSameActivity(activity));
            }

            @Override
            public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity,
                                                    Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
                unregister(ActivityLifecycleWatcher.this);
                callback.onMessage(com.stringpool.encoded.secondary.StringDecoder.decode(new byte[]{}, 216));
            }
        });
    }

    public interface ActivityCallback {
        void onReady();

        void onMessage(String message);

        void onFlag(boolean flag);

    }

}

/*
 * Lays an AttachedAdView over the current activity's content area and removes it again when
 * dismissed or when that activity is destroyed. attach takes the activity from
 * ActivityLifecycleRegistry and uses its window unless setWindow supplied one. It adds the view at
 * full size and registers a lifecycle listener. destroy reverses this once and reports onDetached.
 */
package com.kwad.components.core.attach;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.guard.strings.runtime.StringDecoder;
import com.kwad.sdk.context.ContextHelper;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;

public final class ActivityContentAttacher implements Dismissible {
    /**
     * Static and shared by every instance: when set, attach uses this window instead of the
     * activity's own.
     */
    private static WeakReference<Window> windowRef;
    /**
     * destroy runs only when the destroyed activity equals the attached one; a collected reference
     * gives null and never matches.
     */
    private final ActivityLifecycleListener<Activity> activityListener = new ActivityLifecycleAdapter() {
        @Override
        public final void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);
            ActivityLifecycleRegistry.getInstance().unregister(this);
            Activity attachedActivity = activityRef.get();
            if (activity.equals(attachedActivity)) {
                destroy();
            }
        }
    };
    private WeakReference<Activity> activityRef;
    private AttachListener callback;
    private ViewGroup contentParent;
    private AttachedAdView adView;
    private boolean destroyed;

    public static void clearWindow() {
        if (null != windowRef) {
            windowRef.clear();
        }
        windowRef = null;
    }

    public static void setWindow(Window window) {
        windowRef = new WeakReference<>(window);
    }

    public final boolean attach(AdTemplate adTemplate, AttachListener attachListener) {
        try {

            this.callback = attachListener;
            Activity activity = ActivityLifecycleRegistry.getInstance().getCurrentActivity();
            // A missing or finishing activity cannot host the view, so attach fails having only
            // stored the callback.
            if (activity == null || activity.isFinishing()) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 14), StringDecoder.decode(new byte[]{}, 31) + activity);
                return false;
            }

            Window window;
            if (windowRef != null)
                window = windowRef.get();
            else
                window = activity.getWindow();
            // If the weakly held window was collected, get() yields null and the resulting
            // exception reaches the catch below, returning false.
            View contentView = window.getDecorView().findViewById(android.R.id.content);

            // Also covers a null result from findViewById.
            if (!(contentView instanceof ViewGroup)) {
                return false;
            }


            this.activityRef = new WeakReference<>(activity);
            Context context = ContextHelper.wrapContextIfNeed(activity);
            this.adView = new AttachedAdView(context, adTemplate, this);
            // The listener is registered before the view is added, and onAttached fires only after
            // addView returns.
            ActivityLifecycleRegistry.getInstance().register(this.activityListener);
            this.contentParent = (ViewGroup) contentView;
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.contentParent.addView(this.adView, lp);
            attachListener.onAttached();
            return true;
        } catch (Throwable t) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 17),
                    obfuscation.text.support.decoding.impl.StringDecoder.decode(new byte[]{}, 113) + t);
            Logger2.printStackTrace(t);
        }
        return false;
    }

    private void destroy() {
        // The flag makes teardown run once even if dismiss and the activity-destroyed callback
        // both fire.
        if (destroyed)
            return;
        destroyed = true;
        this.callback.onDetached();
        if (contentParent != null && adView != null) {
            contentParent.removeView(adView);
        }
        ActivityLifecycleRegistry.getInstance().unregister(this.activityListener);
    }

    /**
     * 取消
     */
    @Override
    public final void dismiss() {
        destroy();
    }
}

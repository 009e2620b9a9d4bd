/*
 * Tracks which ad holders are active and which proxy components are alive, and decides when queued
 * push tasks may show their dialogs. A holder hooked up through attachAd reports onAdActive. That
 * records it weakly and, if it supports push, creates a PushTask that starts loading its dialog at
 * once. onAdInactive drops the holder, lets each task react through onAdChanged and unhooks the
 * listener. When a push-style ad goes inactive or the last proxy component is destroyed,
 * dispatchTasks asks every task to schedule its show, but only while isIdle holds. Tasks leave the
 * list through removeTask once their dialog closes.
 */
package com.kwad.components.ad.push;

import shield.runtime.text.codec.strings.OpenOptions;

import com.cipher.text.decoder.StringDecoder;
import com.kwad.components.core.internal.api.AdStateListener;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.proxy.ProxyComponent;
import com.kwad.components.core.proxy.ProxyLifecycleCallback;
import com.kwad.components.core.proxy.ProxyLifecycleManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PushAdManager implements AdStateListener {
    /**
     * Shared dummy value for both weak maps, which are used only as weak sets of their keys; the
     * static block assigns it at class initialization, before any instance can exist.
     */
    private static final Object sentinel;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile PushAdManager instance;
    /**
     * Ad styles that count as push-style; filled once by the instance initializer and only read
     * afterwards.
     */
    private Set<Integer> pushStyles = new HashSet<>();
    private List<PushTask> tasks = new ArrayList<>();
    /**
     * Weak keys let a holder that is never reported inactive drop out once it is otherwise
     * unreachable.
     */
    private Map<AdTemplateHolder, Object> activeAds = new WeakHashMap<>();
    // proxy components that are currently alive; push is held back while any exists
    private Map<ProxyComponent, Object> callbacks = new WeakHashMap<>();

    /**
     * Keeps callbacks in step with proxy component lifetimes, so isIdle can see whether any
     * component still exists.
     */
    private ProxyLifecycleCallback listener = new ProxyLifecycleCallback() {
        @Override
        public final void onComponentCreate(ProxyComponent callback) {
            super.onComponentCreate(callback);
            callbacks.put(callback, sentinel);
        }

        @Override
        public final void onComponentDestroy(ProxyComponent callback) {
            super.onComponentDestroy(callback);
            callbacks.remove(callback);
            if (callbacks.isEmpty()) {
                // The last component going away may be the only thing that was keeping tasks from
                // showing.
                dispatchTasks();
            }
        }

        @Override
        public final void onDestroy(Object o) {
            // The untyped callbacks assume they only ever receive ProxyComponent objects; any
            // other type makes the cast throw ClassCastException.
            onComponentDestroy((ProxyComponent) o);
        }

        @Override
        public final void onCreate(Object o) {
            onComponentCreate((ProxyComponent) o);
        }
    };

    {
        // Runs on every construction before the empty constructor body, so the singleton starts
        // listening as soon as getInstance first creates it.
        ProxyLifecycleManager.getInstance().registerCallback(listener);
        pushStyles.add(2);
        pushStyles.add(3);
        pushStyles.add(13);
        pushStyles.add(6);
    }

    static {
        sentinel = new Object();
    }

    private PushAdManager() {
    }

    private boolean isPushStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        int adStyle = adTemplate.adStyle;
        return pushStyles.contains(adStyle);
    }

    private void addAd(AdTemplateHolder holder) {
        activeAds.put(holder, sentinel);
        // Holders that fail supportsPush are still recorded as active, so a push-style one among
        // them can still block isIdle.
        if (supportsPush(holder)) {
            PushTask task = new PushTask(holder);
            // Starts the dialog request now, so the dialog can be ready by the time the task is
            // told to show.
            task.loadDialog();
            tasks.add(task);
        }
    }

    private void removeAd(AdTemplateHolder holder) {
        activeAds.remove(holder);
        for (PushTask task : tasks) {
            // Every task is notified, and each one compares templates itself, so only the task
            // built for this holder schedules its delayed show.
            task.onAdChanged(holder);
        }
        // Only a push-style ad leaving can change isIdle from the ad side; other ads never blocked
        // it.
        if (isPushStyle(holder.getAdTemplate())) {
            dispatchTasks();
        }
    }

    public static PushAdManager getInstance() {
        if (instance == null) {
            synchronized (PushAdManager.class) {
                if (instance == null) {
                    instance = new PushAdManager();
                }
            }
        }
        return instance;
    }

    private synchronized void dispatchTasks() {
        boolean idle = isIdle();
        // Logs whether dispatch found the manager idle.
        Logger2.d(OpenOptions.decode(new byte[]{}, 61), StringDecoder.decode(new byte[]{}, 140) + idle);
        if (idle) {
            for (PushTask task : tasks) {
                task.scheduleShow();
            }
        }
    }

    /**
     * Both the holder flag and the push setting in the template's ad info must allow push.
     */
    private static boolean supportsPush(AdTemplateHolder holder) {
        if (!holder.supportPushAd()) {
            return false;
        }
        return AdInfoHelper.shouldShowPushAd(AdTemplateHelper.getAdInfo(holder.getAdTemplate()));
    }

    @Override
    public final void onAdActive(AdTemplateHolder holder) {
        addAd(holder);
    }

    @Override
    public final void onAdInactive(AdTemplateHolder holder) {
        removeAd(holder);
        // Unhooks after removal, so this holder reports nothing more unless attachAd is called
        // again.
        detachAd(holder);
    }

    // idle when no push-style ad is active and no proxy component is alive
    public final synchronized boolean isIdle() {
        Collection<AdTemplateHolder> holders = activeAds.keySet();
        for (AdTemplateHolder holder : holders) {
            if (isPushStyle(holder.getAdTemplate())) {
                return false;
            }
        }
        return callbacks.isEmpty();
    }

    public final void attachAd(AdTemplateHolder holder) {
        if (holder != null) {
            holder.addListener(this);
        }
    }

    public final void detachAd(AdTemplateHolder holder) {
        if (holder != null) {
            holder.removeListener(this);
        }
    }

    /**
     * Called from a task's dialog close callback, so a shown task is not scheduled again.
     */
    public final void removeTask(PushTask task) {
        if (task != null) {
            tasks.remove(task);
        }
    }
}

/*
 * A single shared tracker routes shake and rotation sensor events to registered ad views and
 * callbacks. The first addVisibleView creates and registers a shake detector and caches the screen
 * height. Each shake then goes to the one visible registered view whose top or bottom edge lies
 * nearest the vertical centre of the screen, and the detector is reset 500 ms later.
 * addRotateListener creates a rotation detector only once and later just updates its RotateInfo.
 * Each detection goes to the first holder that has a listener. The copy-on-write lists let
 * removals happen during iteration and let sensor callbacks iterate while registrations change.
 */
package com.kwad.components.ad.nativead;

import textcodec.runtime.support.decoding.impl.Decoder;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.cipher.text.codec.StringDecoder;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.sensor.RotationDetector;
import com.kwad.sdk.core.sensor.RotationListener;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.screen.ScreenUtils2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.ViewVisibilityHelper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeAdVisibilityTracker {
    /**
     * Static and shared across all callers of isIntervalElapsed; it starts at 0.
     */
    private static long lastCallTime;
    /**
     * Created by the first addVisibleView. Thresholds passed to later calls never reach this
     * detector.
     */
    private ShakeDetector sensor;
    private RotationDetector rotateSensor;
    private CopyOnWriteArrayList<VisibleViewHolder> visibleEntries;
    private CopyOnWriteArrayList<RotateListenerHolder> rotateEntries;
    /**
     * The real screen height, read once at the first addVisibleView; half of it is the centre used
     * for picking a view.
     */
    private int screenHeight;

    private void initSensor(final float threshold, final Context mContext) {
        sensor = new ShakeDetector(threshold);
        // This replaces the list made in the constructor. No entries are lost, because this runs
        // only from the first addVisibleView, before that call adds its holder.
        visibleEntries = new CopyOnWriteArrayList<>();
        sensor.setCallback(new ShakeListener() {
            @Override
            public final void onShakeFinished() {
            }

            @Override
            public final void onShake(double angle) {
                if (NativeAdVisibilityTracker.this.visibleEntries != null) {
                    NativeAdVisibilityTracker.this.dispatchAngle(NativeAdVisibilityTracker.this, angle);
                    // After each dispatched shake, the detector is reset 500 ms later in the
                    // background.
                    ThreadUtils.postInBackgroundSafely(new BackgroundTask() {
                        @Override
                        public void doTask() {
                            Logger2.d(Decoder.decode(new byte[]{}, 85), Decoder.decode(new byte[]{}, 219));
                            NativeAdVisibilityTracker.this.sensor.reset();
                        }
                    }, null, 500L);
                }
            }
        });
        sensor.setThreshold(threshold);
        sensor.register(mContext);
    }

    private void initRotateSensor(AdMatrixInfo.RotateInfo rotateInfo, Context context) {
        rotateSensor = new RotationDetector(rotateInfo);
        rotateSensor.setCallback(new RotationListener() {
            @Override
            public void onRotationFinished() {
            }

            @Override
            public void onRotationDetected(String result) {
                if (NativeAdVisibilityTracker.this.rotateEntries != null) {
                    Iterator it = NativeAdVisibilityTracker.this.rotateEntries.iterator();
                    while (it.hasNext()) {
                        RotateListenerHolder holder = (RotateListenerHolder) it.next();
                        if (holder != null && RotateListenerHolder.getListener(holder) != null) {
                            RotateListenerHolder.getListener(holder).onRotate(result);
                            // Only the first registered listener is notified.
                            return;
                        }
                    }
                }
            }
        });
        rotateSensor.register(context);
    }

    public NativeAdVisibilityTracker() {
        this.visibleEntries = new CopyOnWriteArrayList<>();
        this.rotateEntries = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns true at most once per 500 ms across all callers, and synchronized keeps two callers
     * from both passing. Calls at 1000, 1300 and 1600 ms give true, false, true, since 1600 − 1000
     * = 600 > 500.
     */
    public static synchronized boolean isIntervalElapsed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastCallTime > 500) {
            lastCallTime = now;
            return true;
        }
        return false;
    }

    public static NativeAdVisibilityTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    private void dispatchAngleToCenterView(double angle) {
        VisibleViewHolder target = null;
        CopyOnWriteArrayList<VisibleViewHolder> viewHolders = this.visibleEntries;
        // The configured ratio is turned into a whole percentage for the visibility check, so 0.5
        // becomes 50.
        int screenMinTop = (int) (AppConfigManager.getVisibleAreaRatio() * 100.0f);
        if (viewHolders.isEmpty()) {
            return;
        }
        int minTopDiff = Integer.MAX_VALUE;
        VisibleViewHolder equalDistanceView = null;
        Iterator<VisibleViewHolder> it = viewHolders.iterator();
        while (it.hasNext()) {
            VisibleViewHolder holder = it.next();
            WeakReference<View> viewRef = VisibleViewHolder.getViewRef(holder);
            if (viewRef != null) {
                Rect rect = new Rect();
                if (viewRef.get().getGlobalVisibleRect(rect) && ViewVisibilityHelper.isViewVisible(viewRef.get(), screenMinTop)) {
                    // With screenHeight 2000 the centre is 1000, so a view with top 700 and bottom
                    // 1100 scores min(300, 100) = 100.
                    int centerY = this.screenHeight / 2;
                    int distanceToScreenCenter = Math.min(Math.abs(rect.top - centerY), Math.abs(rect.bottom - centerY));
                    if (distanceToScreenCenter < minTopDiff) {
                        target = holder;
                        minTopDiff = distanceToScreenCenter;
                    } else if (distanceToScreenCenter == minTopDiff) {
                        equalDistanceView = holder;
                    }
                }
            }
        }
        if (target != null) {
            // On a tie the view with the larger top, which sits lower on screen, wins: a target
            // top of 200 against a tied top of 600 picks the tied view.
            if (equalDistanceView != null) {
                Rect rect1 = new Rect();
                ((View) VisibleViewHolder.getViewRef(target).get()).getGlobalVisibleRect(rect1);
                Rect rect2 = new Rect();
                ((View) VisibleViewHolder.getViewRef(equalDistanceView).get()).getGlobalVisibleRect(rect2);
                if (rect1.top < rect2.top) {
                    target = equalDistanceView;
                }
            }
            // Only this one listener gets the angle; all other registered views are skipped.
            VisibleViewHolder.getListener(target).onAngleChanged(angle);
        }
    }

    /**
     * A static entry point, used by the shake callback, that forwards to the instance method.
     */
    public static void dispatchAngle(NativeAdVisibilityTracker visibilityTracker, double angle) {
        visibilityTracker.dispatchAngleToCenterView(angle);
    }

    public final void addVisibleView(float shakeThreshold, View view, AngleListener angleListener) {
        // A null view, or a view without a context, is ignored without registering anything.
        if (view == null || view.getContext() == null) {
            return;
        }
        if (sensor == null) {
            screenHeight = ScreenUtils2.getRealScreenHeight(view.getContext());
            initSensor(shakeThreshold, view.getContext());
        }
        // The view is held through a weak reference, so registering it does not keep it alive; the
        // listener is held strongly.
        VisibleViewHolder visibleViewHolder = new VisibleViewHolder(angleListener, view);
        visibleEntries.add(visibleViewHolder);
    }

    /**
     * Every holder whose listener is this same instance is removed, duplicates included. Removing
     * while iterating works because the iterator walks a snapshot.
     */
    public final void removeVisibleListener(AngleListener listener) {
        Iterator<VisibleViewHolder> it = this.visibleEntries.iterator();
        while (it.hasNext()) {
            VisibleViewHolder holder = it.next();
            if (VisibleViewHolder.getListener(holder) == listener) {
                this.visibleEntries.remove(holder);
            }
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 228), Decoder.decode(new byte[]{}, 149) + this.visibleEntries.size());
    }

    public final void addRotateListener(AdMatrixInfo.RotateInfo rotateInfo, Context context, RotateCallback callback) {
        // Only the first call registers the detector. Later calls replace its RotateInfo, so the
        // most recent caller's settings apply to all listeners.
        if (rotateSensor == null) {
            initRotateSensor(rotateInfo, context);
        } else {
            rotateSensor.setRotateInfo(rotateInfo);
        }
        RotateListenerHolder rotateListenerHolder = new RotateListenerHolder(callback, context);
        this.rotateEntries.add(rotateListenerHolder);
    }

    /**
     * Matches by identity and removes every holder registered with this callback.
     */
    public final void removeRotateListener(RotateCallback callback) {
        Iterator<RotateListenerHolder> it = this.rotateEntries.iterator();
        while (it.hasNext()) {
            RotateListenerHolder holder = it.next();
            if ((holder != null && RotateListenerHolder.getListener(holder) == callback)) {
                this.rotateEntries.remove(holder);
            }
        }
        Logger2.d(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 2) + this.rotateEntries.size());
    }

    /**
     * Re-registers the rotation detector only, and does nothing before the first
     * addRotateListener. Failures are reported rather than thrown. The shake detector is not
     * affected.
     */
    public final void startSensor(Context context) {
        try {
            if (rotateSensor != null) {
                this.rotateSensor.register(context);
            }
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Unregisters the rotation detector only; failures are reported rather than thrown.
     */
    public final void stopSensor(Context context) {
        try {
            if (rotateSensor != null) {
                this.rotateSensor.unregister(context);
            }
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public interface AngleListener {
        void onAngleChanged(double angle);
    }

    public interface RotateCallback {
        void onRotate(String result);
    }

    /**
     * INSTANCE is built when this holder class is first initialized, which is at the first
     * getInstance call, and the JVM makes that initialization thread-safe.
     */
    public static final class SingletonHolder {
        private static final NativeAdVisibilityTracker INSTANCE = new NativeAdVisibilityTracker();

        public static NativeAdVisibilityTracker getInstance() {
            return INSTANCE;
        }
    }

    public static final class VisibleViewHolder {
        private final AngleListener listener;
        private final WeakReference<View> viewRef;

        public VisibleViewHolder(AngleListener listener, View view) {
            this.viewRef = new WeakReference<>(view);
            this.listener = listener;
        }

        public static AngleListener getListener(VisibleViewHolder viewHolder) {
            return viewHolder.listener;
        }

        public static WeakReference getViewRef(VisibleViewHolder viewHolder) {
            return viewHolder.viewRef;
        }
    }

    /**
     * Pairs a rotation callback with the context it was registered from.
     */
    public static final class RotateListenerHolder {
        private RotateCallback listener;
        private Context mContext;

        public RotateListenerHolder(RotateCallback listener, Context context) {
            this.listener = listener;
            this.mContext = context;
        }

        public static RotateCallback getListener(RotateListenerHolder holder) {
            return holder.listener;
        }
    }
}

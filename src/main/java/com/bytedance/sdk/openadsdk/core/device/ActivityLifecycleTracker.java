/*
 * Receives Android activity lifecycle callbacks and reposts each one to a Handler that is chosen
 * once, so all bookkeeping runs in the handle* methods on that handler's thread. Those methods
 * share several pieces of state: a set of resumed activity hash codes, weak references to the
 * latest resumed and stopped activity, and a list of started activity names that decides
 * foreground versus background. They also keep per-activity runnables that run on destroy, plus
 * static session start and end times. Start and stop transitions drive the foreground listeners
 * and the duration reports. Resume and pause start and stop per-class timing, and every event is
 * forwarded to the optional callback set through setLifecycleCallbacks.
 */
package com.bytedance.sdk.openadsdk.core.device;

import ad.text.cipher.codec.runtime.StringDecoder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Window;

import com.bytedance.pangle.annotations.ForbidWrapParam;
import com.bytedance.sdk.component.adexpress.WindowListener;
import com.bytedance.sdk.component.cache.ReportScheduler;
import com.bytedance.sdk.component.storage.PrefsService;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AdCacheInfo;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.monitor.LoadResultReporter;
import com.bytedance.sdk.openadsdk.core.track.AdEventReporter;
import com.bytedance.sdk.openadsdk.params.ParamBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

/**
 * 追踪 Activity 的生命周期
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 最近一次 onStop 的 Activity 弱引用
     */
    private volatile WeakReference<Activity> stoppedActivityRef;

    /**
     * 记录会话开始和结束的时间点
     */
    public static long sessionStartTime = 0, sessionEndTime = 0;

    /**
     * 标记会话是否已开始
     */
    public static boolean isSessionStarted = false;

    /**
     * Activity resume 时的监听器
     */
    private volatile ResumeListener resumeListener;

    /**
     * 全局前后台状态变化监听器
     */
    private volatile ForegroundListener foregroundListener;

    /**
     * 应用是否处于后台状态
     */
    private final AtomicBoolean isBackground = new AtomicBoolean(false);

    /**
     * 记录最近一次处于 RESUMED 状态的 Activity
     * 使用 WeakReference 避免强引用导致的内存泄漏
     */
    private volatile WeakReference<Activity> resumedActivityRef;

    /**
     * 记录所有处于 RESUMED 状态的 Activity 的 HashCode
     * 用于快速判断某个 Activity 是否处于 RESUMED 状态
     */
    private final HashSet<Integer> resumedActivityHashes = new HashSet<>();

    /**
     * 记录窗口监听器
     */
    private volatile CopyOnWriteArrayList<WeakReference<WindowListener>> windowListeners = new CopyOnWriteArrayList<>();
    /**
     * 全局前后台监听列表
     */
    private volatile CopyOnWriteArrayList<ForegroundListener> foregroundListeners = new CopyOnWriteArrayList<>();

    /**
     * 用于投递生命周期回调的 Handler
     */
    private Handler mainHandler;

    /**
     * 按 Activity 的 hashCode 存放在其销毁时执行的任务
     */
    private SparseArray<Set<Runnable>> pendingRunnables = new SparseArray<>();

    /**
     * 记录已 onStart 的 Activity 名字
     */
    private final ArrayList<String> startedActivities = new ArrayList<>();

    /**
     * Activity resume 时的监听器
     */
    public interface ResumeListener {
        /**
         * Invoked from handleActivityResumed after the activity's hash is recorded and before the
         * external callback and session bookkeeping run.
         */
        void onResume();
    }

    /**
     * 全局前后台状态变化监听器
     */
    public interface ForegroundListener {
        /**
         * Called through notifyForegroundChanged(true) when an activity starts while the
         * background flag is set.
         */
        void onForeground();

        /**
         * Called through notifyForegroundChanged(false) once the last started activity stops,
         * after the background flag has been set.
         */
        void onBackground();
    }

    /**
     * 设置外部的Activity生命周期回调
     */
    private volatile Application.ActivityLifecycleCallbacks externalCallbacks;

    /**
     * 获取 mainHandler 实例
     */
    private Handler getMainHandler() {
        // Resolved on the first lifecycle callback and then cached, so a later change of the
        // async-handler config flag does not switch handlers.
        if (mainHandler == null) {
            if (AppContextHolder.getConfig().useAsyncHandler()) {
                mainHandler = ThreadPool.getAsyncHandler();
            } else {
                mainHandler = ThreadPool.getMainHandler();
            }
        }
        return mainHandler;
    }

    /**
     * 当 Activity 进入 RESUMED 状态时调用
     * 更新最近活动的 Activity 引用和相关状态
     */
    private void handleActivityResumed(@ForbidWrapParam Activity activity) {
        // When the activity is null the hash stays 0 and nothing is added to the resumed set.
        int hashCode = 0;
        // 将 Activity 的 hashCode 添加到记录集合中
        if (activity != null) {
            hashCode = activity.hashCode();
            resumedActivityHashes.add(hashCode);
        }
        // 触发外部回调
        ResumeListener listener = resumeListener;
        if (listener != null) {
            listener.onResume();
        }
        if (externalCallbacks != null) {
            externalCallbacks.onActivityResumed(activity);
        }
        // The integer is parsed from a decoded constant; if that text were not numeric, parseInt
        // would throw and the rest of this handler would be skipped.
        ReportScheduler.startIfEnabled(AppContextHolder.getContext(), Integer.parseInt(
                com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 112)));
        // 如果应用尚未开始会话，则记录开始时间并标记会话已开始
        if (!isSessionStarted) {
            sessionStartTime = System.currentTimeMillis();
            isSessionStarted = true;
        }
        AdCacheInfo.update();
        // 更新 resumedActivity 引用
        resumedActivityRef = new WeakReference<>(activity);
        // When tracking is disabled, timing and launch tracking are skipped. Timing is keyed by
        // the activity class name, and handleActivityPaused stops it with the same key.
        if (!AdSdkManager.getInstance().isTrackingDisabled()) {
            if (activity != null && activity.getComponentName() != null) {
                ActionTracker.getInstance().startTiming(activity.getComponentName().getClassName());
            }
            if (activity != null) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    LaunchTracker.getInstance().trackLaunch(intent);
                }
            }
        }
    }

    /**
     * Removes the activity's hash, forwards the event, notifies live window listeners and clears
     * the resumed reference if it matches. It then runs and drops the runnables queued for this
     * activity through addPendingRunnable.
     */
    private void handleActivityDestroyed(@ForbidWrapParam Activity activity) {
        int hashCode = 0;
        if (activity != null) {
            hashCode = activity.hashCode();
            // The hash is removed here rather than on pause, so isActivityResumed stays true for
            // an activity that is paused but not yet destroyed.
            resumedActivityHashes.remove(hashCode);
        }
        // 触发外部回调
        ResumeListener listener = resumeListener;
        if (externalCallbacks != null) {
            externalCallbacks.onActivityDestroyed(activity);
        }
        // 回调 window listeners 的 onActivityDestroyed 接口
        if (windowListeners != null && windowListeners.size() > 0) {
            // Listeners are held weakly; entries whose referent was collected are skipped but stay
            // in the list. Each call is wrapped so that one throwing listener does not stop the
            // rest.
            for (WeakReference<WindowListener> weakListener : windowListeners) {
                if (weakListener != null && weakListener.get() != null) {
                    try {
                        weakListener.get().onActivityDestroyed(activity);
                    } catch (Throwable t) {
                        Logger.error(t);
                    }
                }
            }
        }
        // 移除当前正在销毁的 Activity
        if (resumedActivityRef != null && resumedActivityRef.get() == activity) {
            resumedActivityRef = null;
        }
        // 执行并移除被销毁 Activity 相关的待执行任务
        if (activity != null) {
            hashCode = activity.hashCode();
            // Locks the same SparseArray as addPendingRunnable. The set runs while the lock is
            // held and is then removed, so each queued runnable runs once per destroy. Because the
            // key is the hash code, distinct activities with equal hash codes share one set.
            synchronized (pendingRunnables) {
                Set<Runnable> runnables = pendingRunnables.get(hashCode);
                if (runnables != null) {
                    for (Runnable runnable : runnables) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                    pendingRunnables.remove(hashCode);
                }
            }
        }
    }

    /**
     * 当 Activity 从 RESUMED 状态移出时调用
     * 触发外部回调，并停止计时
     */
    private void handleActivityPaused(@ForbidWrapParam Activity activity) {
        // 触发外部回调
        ResumeListener listener = resumeListener;
        if (externalCallbacks != null) {
            externalCallbacks.onActivityPaused(activity);
        }
        // Stops the timer that handleActivityResumed started for the same class name, and is
        // skipped under the same tracking-disabled condition.
        if (!AdSdkManager.getInstance().isTrackingDisabled()) {
            if (activity != null && activity.getComponentName() != null) {
                ActionTracker.getInstance().stopTiming(activity.getComponentName().getClassName());
            }
        }
    }

    /**
     * 当 Activity onStop 时调用
     */
    private void handleActivityStopped(@ForbidWrapParam Activity activity) {
        // Activities are identified by toString(), and the app counts as backgrounded only when
        // the last listed name is removed. For example, if A starts, B starts and A stops, one
        // entry remains and no background change fires.
        if (startedActivities.contains(activity.toString())) {
            startedActivities.remove(activity.toString());
            if (startedActivities.size() == 0) {
                isBackground.set(true);
                com.bytedance.sdk.openadsdk.stats.session.SessionMonitor.onBackground();
                // 通知后台状态变化
                notifyForegroundChanged(false);
            }
        }
        // Remembered so that handleActivityStarted can recognise the same instance coming back and
        // report the saved session duration.
        stoppedActivityRef = new WeakReference<>(activity);
        // 触发外部回调
        ResumeListener listener = resumeListener;
        if (externalCallbacks != null) {
            externalCallbacks.onActivityStopped(activity);
        }
        // reportForegroundDuration checks isForeground() and may queue the session-end report. The
        // preferences service is flushed on every stop, whether or not the app went to the
        // background.
        reportForegroundDuration();
        PrefsService service = AutoService.get(PrefsService.class);
        service.flush();
    }

    /**
     * 当 Activity 成功创建时调用
     */
    @Override
    public void onActivityCreated(@ForbidWrapParam Activity activity, Bundle savedInstanceState) {
        // 触发外部回调
        ResumeListener listener = resumeListener;
        // Only forwards to the external callback; creation changes no tracked state.
        if (externalCallbacks != null) {
            externalCallbacks.onActivityCreated(activity, savedInstanceState);
        }
    }

    /**
     * 判断指定的 Activity 是否处于 RESUMED 状态
     *
     * @param activity 要检查的 Activity
     * @return 如果 Activity 处于 RESUMED 状态则返回 true，否则返回 false
     */
    public boolean isActivityResumed(@ForbidWrapParam Activity activity) {
        // Looks up the hash code in the set that resume fills and destroy empties, and returns
        // false for null.
        if (activity == null) {
            return false;
        }
        return resumedActivityHashes.contains(activity.hashCode());
    }

    /**
     * 添加窗口监听器
     */
    public void addWindowListener(WindowListener listener) {
        // Stored weakly so the tracker does not keep listeners alive. Duplicates are not checked,
        // so a listener added twice is notified twice on destroy.
        WeakReference<WindowListener> weakReference = new WeakReference<>(listener);
        windowListeners.add(weakReference);
    }

    /**
     * 添加全局前后台监听器
     */
    public void addForegroundListener(ForegroundListener listener) {
        // The contains-check prevents duplicates; these listeners are held strongly, unlike window
        // listeners.
        if (!foregroundListeners.contains(listener)) {
            foregroundListeners.add(listener);
        }
    }


    /**
     * 移除窗口监听器
     */
    public boolean removeWindowListener(WindowListener listener) {
        // WeakReference 不重写 equals，需按引用对象查找
        for (WeakReference<WindowListener> weakReference : windowListeners) {
            // Removes only the first entry whose referent matches, so a listener added twice
            // leaves one copy behind.
            if (weakReference != null && weakReference.get() == listener) {
                return windowListeners.remove(weakReference);
            }
        }
        return false;
    }

    public void clearCachedState() {
        // Delegates to the session start counter in ActionTracker; no field of this class is
        // reset.
        ActionTracker.getInstance().countSessionStarts();
    }

    /**
     * 设置全局前后台变化监听器
     */
    public void setForegroundListener(ForegroundListener listener) {
        // A single slot, notified before the listener list in notifyForegroundChanged; setting it
        // replaces the previous listener.
        this.foregroundListener = listener;
    }

    public void clearResumeListener() {
        if (resumeListener != null) {
            resumeListener = null;
        }
    }

    /**
     * 有外部判断函数时由其给出结果，否则返回后台状态标记
     */
    private boolean isInForeground() {
        // When an external function is supplied, it answers the query with parameters of type 2
        // and an expected Boolean result. A null result gives false, while an exception from the
        // call or the cast falls through to returning the background flag's value.
        Function<SparseArray<Object>, Object> doForForeground = AdSdkManager.getInstance().getForegroundFunction();
        if (doForForeground != null) {
            try {
                SparseArray<Object> param = ParamBuilder.create()
                        .setType(2)
                        .setResultType(Boolean.class)
                        .build();
                Object applyRet = doForForeground.apply(param);
                return applyRet != null && (Boolean) applyRet;
            } catch (Exception e) {
            }
        }
        return isBackground.get();
    }

    public boolean isForeground() {
        return isInForeground();
    }

    /**
     * 当 Activity onStart 时调用
     */
    private void handleActivityStarted(@ForbidWrapParam Activity activity) {
        // A start while the background flag is set fires the foreground notification before the
        // name is recorded and the flag cleared. The flag begins false, so the very first start
        // notifies no one.
        if (isBackground.get()) {
            notifyForegroundChanged(true);
        }
        // An activity whose toString() is already listed skips the add, the flag reset and the
        // SessionMonitor call.
        if (!startedActivities.contains(activity.toString())) {
            startedActivities.add(activity.toString());
            isBackground.set(false);
            com.bytedance.sdk.openadsdk.stats.session.SessionMonitor.onForeground();
        }
        // The saved session duration is reported only when the started activity is the same
        // instance that last stopped, that is, when the user returns to it.
        if (stoppedActivityRef != null && stoppedActivityRef.get() != null &&
                stoppedActivityRef.get() == activity) {
            reportSessionDuration();
        }
        // 触发外部回调
        ResumeListener listener = resumeListener;
        if (externalCallbacks != null) {
            externalCallbacks.onActivityStarted(activity);
        }
        ScreenUtils2.updateNotchState(activity);
    }

    /**
     * 当前前台 resume 的 Activity
     */
    public WeakReference<Activity> getResumedActivityRef() {
        return resumedActivityRef;
    }

    /**
     * 前台 resume 的 Activity 是否 focus 状态
     * return true 为 focus 状态
     */
    public boolean isResumedWindowFocused(boolean defValue) {
        // Read once into a local, because handleActivityDestroyed may set the volatile field to
        // null between checks.
        WeakReference<Activity> resumedActivityRef = this.resumedActivityRef;
        // 如果记录的 resumedActivity 都为空，则返回默认值
        if (resumedActivityRef == null) {
            return defValue;
        }
        // 如果记录的 resumedActivity 获取值为空，则返回默认值
        Activity resumedActivity = resumedActivityRef.get();
        if (resumedActivity == null) {
            return defValue;
        }
        // 从记录的 resumedActivity 获取 window，并返回 focus 状态。
        // 如获取 window 为空，返回默认值
        Window window = resumedActivity.getWindow();
        if (window == null) {
            return defValue;
        }
        return window.getDecorView().hasWindowFocus();
    }

    /**
     * 添加在 Activity 销毁时执行的任务
     */
    public boolean addPendingRunnable(Activity activity, Runnable runnable) {
        // Returns false for a null activity, and also when the runnable is already in the set,
        // because HashSet.add reports no change.
        if (activity == null) {
            return false;
        }
        boolean isAddSuccess;
        int hashcode = activity.hashCode();
        // Sets are created on demand for each hash code and are removed when
        // handleActivityDestroyed drains them.
        synchronized (pendingRunnables) {
            Set<Runnable> runnableSet = pendingRunnables.get(hashcode);
            if (runnableSet == null) {
                runnableSet = new HashSet<>();
                pendingRunnables.put(hashcode, runnableSet);
            }
            isAddSuccess = runnableSet.add(runnable);
        }
        return isAddSuccess;
    }

    /**
     * 通知前后台变化
     */
    private void notifyForegroundChanged(boolean isForeground) {
        // The single listener is notified before the list. An exception stops the remaining
        // notifications for this call and is swallowed.
        try {
            if (isForeground) {
                // 通知前台变化
                if (foregroundListener != null) {
                    foregroundListener.onForeground();
                }
                for (ForegroundListener listener : foregroundListeners) {
                    if (listener != null) {
                        listener.onForeground();
                    }
                }
            } else {
                if (foregroundListener != null) {
                    foregroundListener.onBackground();
                }
                for (ForegroundListener listener : foregroundListeners) {
                    if (listener != null) {
                        listener.onBackground();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(@ForbidWrapParam Activity activity, Bundle outState) {
    }

    /**
     * 设置 Activity resume 时的监听器
     */
    public void setResumeListener(ResumeListener listener) {
        this.resumeListener = listener;
    }

    /**
     * 设置外部的Activity生命周期回调
     */
    public void setLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        this.externalCallbacks = callbacks;
    }


    @Override
    public void onActivityDestroyed(@ForbidWrapParam Activity activity) {
        // Each callback is posted rather than handled inline, so the handle* methods run one at a
        // time on the chosen handler's thread after the framework callback returns. The activity
        // may already be in a later state when its handler runs.
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityDestroyed(activity);
            }
        });
    }

    @Override
    public void onActivityPaused(@ForbidWrapParam Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityPaused(activity);
            }
        });
    }

    @Override
    public void onActivityResumed(@ForbidWrapParam Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityResumed(activity);
            }
        });
    }

    @Override
    public void onActivityStarted(@ForbidWrapParam Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityStarted(activity);
            }
        });
    }

    @Override
    public void onActivityStopped(@ForbidWrapParam Activity activity) {
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                handleActivityStopped(activity);
            }
        });
    }

    private void reportForegroundDuration() {
        boolean isJustHesAppOpen = AdSdkManager.getInstance().isTrackingDisabled();
        if (isJustHesAppOpen) {
            return;
        }
        // Only when isForeground() is true is a task queued to end the session. It clears
        // isSessionStarted so the next resume restarts timing, and it reports start and end in
        // whole seconds (5000 ms becomes 5). It passes 1 when no jump was flagged, otherwise 0,
        // then resets the jump flag.
        if (isForeground()) {
            MonitoredThread.execute(new NamedTask(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 233)) {
                @Override
                public void run() {
                    isSessionStarted = false;
                    sessionEndTime = System.currentTimeMillis();
                    boolean isValidJump = !ActivityFlags.hasJumped.get();
                    AdEventReporter.getInstance().reportDuration(sessionStartTime / 1000,
                            sessionEndTime / 1000, isValidJump ? 1 : 0);
                    ActivityFlags.hasJumped.set(false);
                }
            });
        }
    }

    private void reportSessionDuration() {
        if (AdSdkManager.getInstance().isTrackingDisabled()) {
            return;
        }
        // Runs on an executor and reads a saved timestamp from the cache store; a missing
        // timestamp or one of 0 ends the task. It then needs two saved strings, both non-empty,
        // removes one stored entry and reports the elapsed time with them.
        TaskExecutor.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 207)) {
            @Override
            public void run() {
                KeyValueStore sp = CacheHolder.getStore();
                long savedTime = sp.getLong(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 186), 0L);
                if (savedTime <= 0) {
                    return;
                }
                long duration = System.currentTimeMillis() - savedTime;
                // 仅处理一天以内的记录
                if (duration < 24 * 60 * 60 * 1000 && duration > 0) {
                    String reportData = sp.getString(StringDecoder.decode(new byte[]{}, 213), "");
                    String reportExtra = sp.getString(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 61), "");
                    if (!TextUtils.isEmpty(reportData) && !TextUtils.isEmpty(reportExtra)) {
                        sp.remove(StringDecoder.decode(new byte[]{}, 209));
                        LoadResultReporter.reportLoadResult(duration, reportData, reportExtra);
                    }
                }
            }
        });
    }
}

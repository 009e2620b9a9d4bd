/*
 * Records Activity lifecycle events for one application and turns them into JSON for reports. When
 * given an Application, the constructor registers lifecycle callbacks. Those callbacks overwrite
 * the latest name and time for the create, start, resume, pause and stop events, keep a foreground
 * count, and maintain parallel lists of created-but-not-destroyed and destroyed activities. toJson
 * reads that shared state, while getRunningTasksJson asks the ActivityManager for a task snapshot
 * independently of the callbacks.
 */
package com.bytedance.activitytrace;

import guard.runtime.strings.codec.impl.StringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bytedance.vf.core.ActivityNameResolver;
import com.bytedance.sdk.component.utils.LogUtils;
import com.shield.text.codec.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类负责追踪 Activity 的生命周期。
 */
public class ActivityTracker {
    /**
     * Static, so one resolver is shared by every tracker; while it is null, each callback falls
     * back to the activity's fully qualified class name.
     */
    private static ActivityNameResolver nameResolver;

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only the most recent creation is kept in the single fields, while every creation is
            // also appended to the parallel name and time lists.
            createdActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolveName(activity);
            createTime = System.currentTimeMillis();
            createdNames.add(createdActivity);
            createdTimes.add(createTime);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            String destroyedName = nameResolver == null ? activity.getClass().getName() : nameResolver.resolveName(activity);
            // Removes only the first entry with a matching name, at the same index in both lists
            // so names and times stay aligned; for example, created [A, B, A] becomes [B, A] when
            // A is destroyed.
            int index = createdNames.indexOf(destroyedName);
            if (index >= 0 && index < createdNames.size()) {
                createdNames.remove(index);
                createdTimes.remove(index);
            }
            // Each destruction is appended here, even when no matching created entry was found.
            destroyedNames.add(destroyedName);
            destroyedTimes.add(System.currentTimeMillis());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            pausedActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolveName(activity);
            pauseTime = System.currentTimeMillis();
            // The count rises on each resume and falls on each pause: A resumed (1), B resumed
            // before A pauses (2), A paused (1) still counts as foreground; only zero or below
            // clears the flag.
            activeCount--;
            if (activeCount <= 0) {
                inForeground = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolveName(activity);
            resumeTime = System.currentTimeMillis();
            // Set on every resume regardless of the count. If the count had reached -1 after a
            // pause with no tracked resume, a resume sets foreground to true while the count only
            // returns to 0.
            inForeground = true;
            activeCount++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolveName(activity);
            startTime = System.currentTimeMillis();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            stoppedActivity = nameResolver == null ? activity.getClass().getName() : nameResolver.resolveName(activity);
            stopTime = System.currentTimeMillis();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    private Application application;
    private Context context;

    private String createdActivity;
    private long createTime;

    private String startedActivity;
    private long startTime;

    private String resumedActivity;
    private long resumeTime;

    private String pausedActivity;
    private long pauseTime;

    private String stoppedActivity;
    private long stopTime;

    /**
     * Parallel lists: index i of the names list pairs with index i of the times list, and each add
     * and remove touches both.
     */
    private List<String> createdNames = new ArrayList<>();
    private List<Long> createdTimes = new ArrayList<>();
    private List<String> destroyedNames = new ArrayList<>();
    private List<Long> destroyedTimes = new ArrayList<>();
    private int activeCount = 0;
    private boolean inForeground = false;

    /**
     * Only an Application context gets callbacks registered; with any other Context the lifecycle
     * state stays at its defaults, though getRunningTasksJson still uses the context.
     */
    public ActivityTracker(@NonNull Context context) {
        this.context = context;
        if (context instanceof Application) {
            this.application = (Application) context;
        }
        registerCallbacks();
    }

    private void registerCallbacks() {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * 判断当前应用是否运行在前台。
     * @return true 表示应用在前台。
     */
    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * 获取当前运行中任务的快照。
     * @return 包含运行中任务信息的 JSONArray。
     */
    public JSONArray getRunningTasksJson() {
        // Returns an empty array when the service or task list is unavailable, and whatever was
        // collected so far if an exception escapes.
        JSONArray tasks = new JSONArray();
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 245));
            if (manager == null) {
                return tasks;
            }
            List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(5);
            if (runningTasks == null) {
                return tasks;
            }
            for (ActivityManager.RunningTaskInfo info : runningTasks) {
                // Tasks without a base activity are skipped because the package name is read from
                // it.
                if (info == null || info.baseActivity == null) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, 38), info.id);
                    json.put(StringDecoder.decode(new byte[]{84, 105, 57, 79, 75, 69, 69, 89, 98, 53, 118, 86, 50, 73, 100, 55, 10}, 223), info.baseActivity.getPackageName());
                    json.put(TextDecoder.decode(new byte[]{78, 43, 90, 52, 78, 25, 123, -92, -19, -18, -78}, 13), info.description);
                    json.put(StringDecoder.decode(new byte[]{55, 112, 118, 48, 109, 47, 97, 54, 57, 122, 78, 49, 82, 104, 88, 118, 48, 47, 68, 107, 71, 117, 52, 102, 50, 77, 52, 61, 10}, 108), info.numActivities);
                    json.put(TextDecoder.decode(new byte[]{-56, -67, -46, -67, -48, -100, -47, 21, 83, 96, 32, -52, -22, -50, -59, 60, -37, 28, -33, -39, 101, 26, -98, 52, 96, -115, -70, -72}, 235), info.numRunning);
                    json.put(TextDecoder.decode(new byte[]{116, 27, 105, 37, 78, 4, 127, -94, -21, -13, -72}, 184), info.topActivity.toString());
                    json.put(TextDecoder.decode(new byte[]{50, 83, 34, 74, 3, 94, 56, -6, -84, -87, -17, 15}, 90), info.baseActivity.toString());
                    tasks.put(json);
                } catch (JSONException ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return tasks;
    }

    /**
     * Pairs a name with a time; org.json drops a key whose value is null, so an event that never
     * happened yields an entry holding only a time of 0.
     */
    private JSONObject buildEntry(String activity, long time) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, 181), activity);
            json.put(TextDecoder.decode(new byte[]{}, 6), time);
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
        return json;
    }

    /**
     * Walks both lists by the same index, so it relies on them having equal length; any Throwable
     * stops the walk and returns the entries built so far.
     */
    private JSONArray buildCreatedJson() {
        JSONArray array = new JSONArray();
        if (createdNames == null || createdNames.isEmpty()) {
            return array;
        }
        for (int i = 0; i < createdNames.size(); i++) {
            try {
                array.put(buildEntry(createdNames.get(i), createdTimes.get(i)));
            } catch (Throwable ignored) {
                break;
            }
        }
        return array;
    }

    /**
     * Same index walk over the destroyed lists, with the same stop-on-error behavior.
     */
    private JSONArray buildDestroyedJson() {
        JSONArray array = new JSONArray();
        if (destroyedNames == null || destroyedNames.isEmpty()) {
            return array;
        }
        for (int i = 0; i < destroyedNames.size(); i++) {
            try {
                array.put(buildEntry(destroyedNames.get(i), destroyedTimes.get(i)));
            } catch (Throwable ignored) {
                break;
            }
        }
        return array;
    }

    /**
     * Combines the five latest-event entries with the created and destroyed arrays; a
     * JSONException leaves the object with whatever keys were added before it.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, 90), buildEntry(createdActivity, createTime));
            json.put(StringDecoder.decode(new byte[]{}, 133), buildEntry(startedActivity, startTime));
            json.put(StringDecoder.decode(new byte[]{}, 13), buildEntry(resumedActivity, resumeTime));
            json.put(TextDecoder.decode(new byte[]{}, 31), buildEntry(pausedActivity, pauseTime));
            json.put(StringDecoder.decode(new byte[]{}, 90), buildEntry(stoppedActivity, stopTime));
            json.put(TextDecoder.decode(new byte[]{}, 152), buildCreatedJson());
            json.put(StringDecoder.decode(new byte[]{}, 161), buildDestroyedJson());
        } catch (JSONException ignored) {
        }
        return json;
    }
}

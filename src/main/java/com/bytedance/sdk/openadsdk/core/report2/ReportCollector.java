/*
 * Collects stack-trace reports for calls identified by a key and uploads them in batches as JSON.
 * recordCall passes a key through a global gate and a once-per-calendar-day check in shouldReport.
 * It then captures the caller's stack and, on a worker task, builds a record with createReportJson
 * and parseStackTrace and adds it to pendingReports. Once three records are pending, or when the
 * app goes to the background, flushReports wraps them in one JSON array, clears the list and posts
 * it. The single instance from getInstance registers itself with the lifecycle tracker so that
 * onBackground can trigger that flush.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import strings.runtime.decode.table.impl.Decoder;

import android.text.TextUtils;

import com.strings.codec.text.StringDecoder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.net.callback.ResponseCallback;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.components.AdManager;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.JsonRequest;
import com.bytedance.sdk.openadsdk.core.settings3.DeviceInfo;
import com.bytedance.sdk.openadsdk.api.model.report.ReportSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCollector implements ActivityLifecycleTracker.ForegroundListener {

    private static final String TAG = "com.bytedance.sdk.openadsdk.core.x.vf";

    /**
     * Frames whose class-plus-separator-plus-method string is in this set are dropped from
     * reports; the static block builds it empty, so this set skips no frame.
     */
    private static final HashSet ignoredStackFrames;

    /**
     * 单例实例
     */
    private static volatile ReportCollector instance;

    /**
     * Records waiting to be sent; worker tasks add to it and flushReports clears it, and the
     * copy-on-write list lets the flush loop iterate a snapshot while adds happen.
     */
    private CopyOnWriteArrayList<JSONObject> pendingReports = new CopyOnWriteArrayList<>();

    private ActivityLifecycleTracker lifecycleTracker;

    /**
     * 记录每个key的最后调用时间
     */
    private static HashMap<String, Long> lastReportTimes = new HashMap<>();

    static {
        final String cn_ = ReportCollector.class.getName();

        ignoredStackFrames = new HashSet(Arrays.asList(new String[]{}));
    }

    /**
     * Registers this instance as the foreground listener; when the tracker is null, no background
     * callback arrives and only the three-record threshold triggers uploads.
     */
    private ReportCollector() {
        lifecycleTracker = AdSdkManager.getInstance().getLifecycleTracker();
        if(lifecycleTracker != null) lifecycleTracker.setForegroundListener(this);
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * constructed instance, and the lock lets only one thread create it.
     */
    public static ReportCollector getInstance() {
        if(instance == null) {
            synchronized (ReportCollector.class) {
                if (instance == null) {
                    instance = new ReportCollector();
                }
            }
        }
        return instance;
    }

    /**
     * 打包缓存的数据上报，并清空缓存对象pendingReports
     */
    private void flushReports() {
        // Returns without a request when nothing is queued, so no empty batch is posted.
        if(pendingReports == null || pendingReports.size() <= 0) return;
        JSONArray jsonArr = new JSONArray();
        for(JSONObject obj : pendingReports) {
            jsonArr.put(obj);
        }
        JSONObject outerJson = new JSONObject();
        try {
            outerJson.put(StringDecoder.decode(new byte[]{}, 105), jsonArr);
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        // The list is cleared once its records are copied into the batch; the request then runs
        // asynchronously, and both callbacks only log the outcome without touching pendingReports.
        pendingReports.clear();
        String url = AdSdkUtils.getUrlWithWebParams(StringDecoder.decode(new byte[]{}, 177));
        // The request is built against the configured base URL and then given the url computed
        // above with web parameters appended.
        JsonRequest r = new JsonRequest(AdManager.getInstance().getConfig().getBaseUrl());
        r.setUrl(url);
        r.postJson(outerJson, Decoder.decode(new byte[]{}, 136));
        r.enqueue(new ResponseCallback() {
            @Override
            public void onResponse(BaseLoader call, HttpResponse response) {
                if(response != null) {
                    LogUtils.logValues(Decoder.decode(new byte[]{}, 70), response.isSuccessful(), response.getBody());
                } else {
                    LogUtils.logMessage(StringDecoder.decode(new byte[]{}, 48), StringDecoder.decode(new byte[]{}, 5));
                }
            }
            @Override
            public void onFailure(BaseLoader call, IOException e) {
                LogUtils.logMessage(StringDecoder.decode(new byte[]{}, 138), e.getMessage());
            }
        });
    }

    /**
     * Reports under the key taken from the ReportSource; a null source produces no report.
     */
    public void recordCall(int type, ReportSource source) {
        if (source == null) {
            return;
        }
        recordCall(type, source.getKey());
    }

    public void recordCall(int type, String className) {
        // The cheap gate and the per-key daily check run before any stack trace is captured, so
        // suppressed calls cost no stack walk.
        if(!StackReportGate.isEnabled()) {
            return;
        }
        if(!shouldReport(className)) {
            return;
        }
        // The stack is taken here on the caller's thread because inside the submitted task it
        // would show the worker thread instead.
        final StackTraceElement[] st = Thread.currentThread().getStackTrace();
        MonitoredThread.submit(new NamedTask(Decoder.decode(new byte[]{}, 86)){
            @Override
            public void run() {
                JSONObject json = createReportJson(type, className, st);
                pendingReports.add(json);
                // Batches of three: the first and second records wait, and the third makes the
                // size 3 and triggers an upload of every queued record.
                if(pendingReports.size() < 3) return;
                try {
                    flushReports();
                } catch (OutOfMemoryError e) {
                    LogUtils.logError(e);
                }
            }
        }, 1);
    }

    @Override
    public void onForeground() {}

    @Override
    public void onBackground() {
        // Background uploads are skipped while reporting is suspended; queued records stay for a
        // later flush.
        if(AdSdkManager.getInstance().isReportSuspended()) return;
        flushReports();
    }

    /**
     * Compares year, month and day-of-month in the default time zone, so for example 23:59 and
     * 00:01 the next day differ in day-of-month and count as different days.
     */
    private boolean isSameDay(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(d1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(d2);
        boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return sameYear && sameMonth && (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH));
    }

    private boolean isNotSameDay(Long timestamp) {
        Date now = new Date();
        Date target = new Date(timestamp);
        boolean isSameDay = isSameDay(now, target);
        return !isSameDay;
    }

    /**
     * Returns false for an empty key. The first call for a key stores the current time and returns
     * true. A later call returns false while the stored time is on today's date and true once the
     * date differs. Any exception is logged and the method falls through to true.
     */
    private boolean shouldReport(String key) {
        try {
            if(TextUtils.isEmpty(key)) {
                return false;
            }
            Long lastCallTime = lastReportTimes.get(key);
            // A stored 0 is treated the same as no entry, and the time is stored only when it is
            // positive.
            if(lastCallTime == null || lastCallTime == 0) {
                long nowTs = System.currentTimeMillis();
                if(nowTs > 0) {
                    lastReportTimes.put(key, nowTs);
                }
            } else {
                if(!isNotSameDay(lastCallTime)) {
                    return false;
                }
            }
        } catch (Throwable th) {
            LogUtils.logWarning(new StringBuilder(Decoder.decode(new byte[]{}, 185)).append(th.getMessage()).toString());
        }
        return true;
    }

    /**
     * All fields are written inside one try block, so a JSONException on any put leaves out the
     * fields after it and the partly filled object is still returned.
     */
    private JSONObject createReportJson(int type, String key, Object stack) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(new byte[]{}, 243), key);
            reportJson.put(StringDecoder.decode(new byte[]{}, 120), AdSdkManager.getInstance().getAppId());
            reportJson.put(Decoder.decode(new byte[]{}, 144), AdSdkUtils.getVersionName());
            reportJson.put(Decoder.decode(new byte[]{}, 15), SdkConstants.sdkName);
            reportJson.put(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 106));
            // The call type is stored as given and also passed to DeviceInfo.getDeviceInfo for the
            // device section.
            reportJson.put(Decoder.decode(new byte[]{}, 153), type);
            reportJson.put(StringDecoder.decode(new byte[]{}, 177), System.currentTimeMillis());
            reportJson.put(StringDecoder.decode(new byte[]{}, 195), parseStackTrace(stack));
            reportJson.put(Decoder.decode(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 213));
            reportJson.put(StringDecoder.decode(new byte[]{}, 193), DeviceInfo.getDeviceInfo(AppContextHolder.getContext(), type));
        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        return reportJson;
    }

    /**
     * Turns a captured StackTraceElement array into a JSON array of frame strings; null gives an
     * empty array, and the cast throws ClassCastException for any other type.
     */
    private JSONArray parseStackTrace(Object stack) {
        JSONArray jsonArray = new JSONArray();
        if(stack == null) return jsonArray;
        StackTraceElement[] st = (StackTraceElement[])stack;
        for(StackTraceElement e : st) {
            if(e == null) continue;
            String funcName = e.getClassName() + Decoder.decode(new byte[]{}, 59) + e.getMethodName();
            // Null frames and frames in ignoredStackFrames are skipped, but the walk continues
            // past them.
            if(ignoredStackFrames.contains(funcName)) continue;
            String cn = e.getClassName();
            // The first frame whose class name starts with this prefix ends the walk, so that
            // frame and every frame after it are left out.
            if(cn != null && cn.startsWith(StringDecoder.decode(new byte[]{}, 165))) {
                break;
            }
            jsonArray.put(e.toString());
        }
        return jsonArray;
    }

}

package com.bytedance.sdk.openadsdk.core.device;

import com.shield.text.codec.StringDecoder;
import guard.runtime.text.codec.strings.TextDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.tasks.base.RequestTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionTracker {
    private static volatile ActionTracker instance;

    private com.bytedance.sdk.component.storage.api.KeyValueStore sessionStartPrefs;

    private com.bytedance.sdk.component.storage.api.KeyValueStore countPrefs;

    private com.bytedance.sdk.component.storage.api.KeyValueStore durationPrefs;

    private com.bytedance.sdk.component.storage.api.KeyValueStore pendingPrefs;

    private volatile int sessionCount = 0;

    private int concurrentCount = 0;

    private int totalSeconds = 0;

    private final Map<String, Integer> startCounts = new HashMap();

    private final ConcurrentHashMap<String, Integer> sessionStartCounts = new ConcurrentHashMap<>();

    private final Map<String, Long> durations = new HashMap();

    private final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();

    private final long createTime = SystemClock.elapsedRealtime();

    private ActionTracker() {
    }

    private com.bytedance.sdk.component.storage.api.KeyValueStore getSessionStartPrefs() {
        if (this.sessionStartPrefs == null) {
            this.sessionStartPrefs = RequestClient.buildRequest(StringDecoder.decode(new byte[0], 237));
        }
        return this.sessionStartPrefs;
    }

    public static ActionTracker getInstance() {
        if (instance == null) {
            synchronized (ActionTracker.class) {
                if (instance == null) {
                    instance = new ActionTracker();
                }
            }
        }
        return instance;
    }

    public void incrementTotal(final String str) {
        ThreadPool.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getSessionStartPrefs().putInt(str, getSessionStartPrefs().getInt(str, 0) + 1);
            }
        });
    }

    private com.bytedance.sdk.component.storage.api.KeyValueStore getCountPrefs() {
        if (this.countPrefs == null) {
            this.countPrefs = RequestClient.buildRequest(TextDecoder.decode(new byte[0], 230));
        }
        return this.countPrefs;
    }

    private com.bytedance.sdk.component.storage.api.KeyValueStore getDurationPrefs() {
        if (this.durationPrefs == null) {
            this.durationPrefs = RequestClient.buildRequest(StringDecoder.decode(new byte[0], 140));
        }
        return this.durationPrefs;
    }

    private com.bytedance.sdk.component.storage.api.KeyValueStore getPendingPrefs() {
        if (this.pendingPrefs == null) {
            this.pendingPrefs = RequestClient.buildRequest(TextDecoder.decode(new byte[0], 205));
        }
        return this.pendingPrefs;
    }

    public void incrementPending(final String str) {
        ThreadPool.getHandler().post(new Runnable() {
            @Override
            public void run() {
                int count = getPendingPrefs().getInt(str, 0);
                getPendingPrefs().putInt(str, count + 1);
                // The session count is loaded and bumped only once per process
                if (sessionCount == 0) {
                    sessionCount = getCountPrefs().getInt(TextDecoder.decode(new byte[0], 33), 0) + 1;
                    getCountPrefs().putInt(TextDecoder.decode(new byte[0], 101), sessionCount);
                }
            }
        });
    }

    public void startTiming(String str) {
        if (!TextUtils.isEmpty(str)) {
            Integer num = this.startCounts.get(str);
            this.startCounts.put(str, Integer.valueOf(num != null ? num.intValue() + 1 : 1));
            this.startTimes.put(str, Long.valueOf(SystemClock.elapsedRealtime()));
            if (this.startTimes.size() > 1) {
                this.concurrentCount++;
            }
            incrementPending(str);
        }
    }

    private void report() {
        try {
            Map<String, ?> pendingAll = getPendingPrefs().getAll();
            if (pendingAll != null) {
                int i = 0;
                for (Object value : pendingAll.values()) {
                    i += ((Integer) value).intValue();
                }
                // Only report once every 75 recorded starts
                if (i != 0 && i % 75 == 0) {
                    final JSONArray startStats = new JSONArray();
                    for (String key : this.startCounts.keySet()) {
                        Integer num = this.startCounts.get(key);
                        Long l = this.durations.get(key);
                        Integer num2 = this.sessionStartCounts.get(key);
                        try {
                            JSONObject item = new JSONObject();
                            item.put(TextDecoder.decode(new byte[0], 154), key);
                            item.put(StringDecoder.decode(new byte[0], 101), num != null ? num.intValue() : 0);
                            item.put(TextDecoder.decode(new byte[0], 146), l != null ? l.longValue() : 0L);
                            item.put(TextDecoder.decode(new byte[0], 198), num2 != null ? num2.intValue() : 0);
                            startStats.put(item);
                        } catch (JSONException e) {
                            LogUtils.logException(e);
                        }
                    }
                    final JSONArray storedStats = new JSONArray();
                    Map<String, ?> durationAll = getDurationPrefs().getAll();
                    Map<String, ?> sessionAll = getSessionStartPrefs().getAll();
                    if (!(durationAll == null || sessionAll == null)) {
                        for (String key : pendingAll.keySet()) {
                            Integer count = (Integer) pendingAll.get(key);
                            Long duration = (Long) durationAll.get(key);
                            Integer sessions = (Integer) sessionAll.get(key);
                            try {
                                JSONObject item = new JSONObject();
                                item.put(StringDecoder.decode(new byte[0], 83), key);
                                item.put(StringDecoder.decode(new byte[0], 144), count != null ? count.intValue() : 0);
                                item.put(StringDecoder.decode(new byte[0], 85), duration != null ? duration.longValue() : 0L);
                                item.put(StringDecoder.decode(new byte[0], 40), sessions != null ? sessions.intValue() : 0);
                                storedStats.put(item);
                            } catch (JSONException e2) {
                                LogUtils.logException(e2);
                            }
                        }
                    }
                    final long elapsedRealtime = (SystemClock.elapsedRealtime() - this.createTime) / 1000;
                    AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
                        @Override
                        public TaskResult execute() throws Exception {
                            JSONObject payload = new JSONObject();
                            payload.put(TextDecoder.decode(new byte[0], 127), startStats);
                            payload.put(TextDecoder.decode(new byte[0], 129), storedStats);
                            payload.put(TextDecoder.decode(new byte[0], 62), elapsedRealtime);
                            payload.put(StringDecoder.decode(new byte[0], 227), sessionCount);
                            payload.put(TextDecoder.decode(new byte[0], 208), concurrentCount);
                            return ReportData.create().setType(TextDecoder.decode(new byte[0], 161)).setSourceName(payload.toString());
                        }
                    }, TextDecoder.decode(new byte[0], 85));
                }
            }
        } catch (Throwable unused) {
        }
    }

    public void recordDuration(final String str, final long seconds) {
        ThreadPool.getHandler().post(new Runnable() {
            @Override
            public void run() {
                long total = 0;
                long saved = getDurationPrefs().getLong(str, 0L);
                if (saved >= 0) {
                    total = saved;
                }
                getDurationPrefs().putLong(str, total + seconds);
                report();
                addSeconds(seconds);
            }
        });
    }

    public void stopTiming(String str) {
        if (!TextUtils.isEmpty(str)) {
            Long startTime = this.startTimes.remove(str);
            if (startTime != null) {
                long elapsedSeconds = (SystemClock.elapsedRealtime() - startTime.longValue()) / 1000;
                if (elapsedSeconds >= 0) {
                    Long previous = this.durations.get(str);
                    if (previous == null || previous.longValue() < 0) {
                        previous = 0L;
                    }
                    this.durations.put(str, Long.valueOf(previous.longValue() + elapsedSeconds));
                    recordDuration(str, elapsedSeconds);
                }
            }
        }
    }

    // The first call loads the stored total; later calls add the new seconds
    private void addSeconds(long seconds) {
        int current = this.totalSeconds;
        if (current == 0) {
            try {
                Map<String, ?> all = getDurationPrefs().getAll();
                if (all != null) {
                    for (Long value : (Collection<Long>) all.values()) {
                        this.totalSeconds = (int) (((long) this.totalSeconds) + value.longValue());
                    }
                }
            } catch (Throwable unused) {
                this.totalSeconds = -1;
            }
        } else {
            this.totalSeconds = (int) (((long) current) + seconds);
        }
        DeviceInfo2.reportWithCode((long) this.totalSeconds, this.sessionCount);
    }

    public void countSessionStarts() {
        if (this.startTimes.size() == 1) {
            for (String key : this.startTimes.keySet()) {
                Integer num = this.sessionStartCounts.get(key);
                this.sessionStartCounts.put(key, Integer.valueOf(num != null ? num.intValue() + 1 : 1));
                incrementTotal(key);
            }
        }
    }
}

/*
 * Collects the fields of a crash report into one JSONObject that every method writes into and that
 * toJson hands out as is. The static create starts a report from a throwable. It records the stack
 * text, whether the throwable counts as out-of-memory, the launch and current times, the process
 * name, memory info and the stacks of the threads. The other put methods then add event info, a
 * time, activity traces, counts, lists and caller maps. Each returns the same builder so calls
 * chain, and put logs and swallows JSONObject failures, so a bad value loses one field rather than
 * the report.
 */
package com.bytedance.vf.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.activitytrace.ActivityTracker;
import com.bytedance.process.memory.LogHelper;
import com.bytedance.process.memory.ProcessMonitor;
import com.bytedance.process.memory.StackTraces;
import com.bytedance.sdk.component.utils.LogUtils;
import com.obfstrings.runtime.decoder.StringDecoder;

import textcodec.runtime.support.internal.impl.TextDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportBuilder {

    /**
     * The live report object; toJson returns this same reference, so writes through either are
     * seen by both.
     */
    public JSONObject json;

    /**
     * Wraps an existing report so that later puts add to it in place.
     */
    public CrashReportBuilder(JSONObject json) {
        this.json = json;
    }

    public CrashReportBuilder() {
        this.json = new JSONObject();
    }

    /**
     * A launchTime of 0 means unknown and is replaced by the current time, so 0 never reaches the
     * report; throwable must be non-null because its stack is read at once, while a null thread
     * only leaves the thread-name field out.
     */
    public static CrashReportBuilder create(
            long launchTime, Context context,
            @Nullable Thread thread, @NonNull Throwable throwable) {
        if (launchTime == 0) {
            launchTime = System.currentTimeMillis();
        }
        CrashReportBuilder builder = new CrashReportBuilder();
        builder.put(StringDecoder.decode(new byte[] {}, 24), 1);
        builder.put(StringDecoder.decode(new byte[] {}, 71), TextDecoder.decode(new byte[] {}, 35));
        builder.put(TextDecoder.decode(new byte[] {}, 20), System.currentTimeMillis());
        builder.put(StringDecoder.decode(new byte[] {}, 90), StackTraces.stackTraceToString(throwable));
        builder.put(StringDecoder.decode(new byte[] {}, 23), StackTraces.isOutOfMemory(throwable));

        builder.put(TextDecoder.decode(new byte[] {}, 51), launchTime);
        builder.put(TextDecoder.decode(new byte[] {}, 234), ProcessMonitor.getCachedProcessName(context));

        // The flag is written only outside the main process, so its absence in a report marks the
        // main process.
        if (!ProcessMonitor.isMainProcess(context)) {
            builder.put(StringDecoder.decode(new byte[] {}, 100), 1);
        }
        // Memory info is written straight into the backing object, which works because toJson
        // returns the live JSONObject rather than a snapshot.
        ProcessMonitor.putMemoryInfo(context, builder.toJson());
        String threadName = null;
        if (thread != null) {
            threadName = thread.getName();
        }
        // A null thread leaves the name field out, yet collectThreadStacks below is still called,
        // then with null.
        if (threadName != null) {
            builder.put(StringDecoder.decode(new byte[] {}, 2), threadName);
        }
        builder.put(StringDecoder.decode(new byte[] {}, 45), StackTraces.collectThreadStacks(threadName));
        return builder;
    }

    /**
     * eventInfo must be non-null, since getParams is called on it directly.
     */
    public CrashReportBuilder putEventInfo(DeviceInfo eventInfo) {
        put(TextDecoder.decode(new byte[] {}, 140), eventInfo.getParams());
        return this;
    }

    /**
     * The formatted string is stored with the same key expression that create uses for the current
     * time, so on a builder from create it replaces that number; any exception, such as one from
     * the date pattern, is logged and keeps whatever was written before it.
     */
    public CrashReportBuilder putTime(long time) {
        try {
            put(TextDecoder.decode(new byte[] {}, 122), time);
            String timeString = new SimpleDateFormat(
                    TextDecoder.decode(new byte[] {}, 150), Locale.getDefault()).format(new Date(time));
            put(TextDecoder.decode(new byte[] {}, 20), timeString);
        } catch (Exception e) {
            LogUtils.logWarn(e);
        }
        return this;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one is skipped and an earlier value
     * under the key survives.
     */
    public CrashReportBuilder putString(@NonNull String stack) {
        if (!TextUtils.isEmpty(stack)) {
            put(StringDecoder.decode(new byte[] {}, 118), stack);
        }
        return this;
    }

    /**
     * activityTrace must be non-null; both of its JSON views are stored as separate fields.
     */
    public CrashReportBuilder putActivityTrace(ActivityTracker activityTrace) {
        put(StringDecoder.decode(new byte[] {}, 28), activityTrace.toJson());
        put(StringDecoder.decode(new byte[] {}, 163), activityTrace.getRunningTasksJson());
        return this;
    }

    public CrashReportBuilder putJson(JSONObject object) {
        put(StringDecoder.decode(new byte[] {}, 225), object);
        return this;
    }

    /**
     * Errors are logged and swallowed so callers never see a failure; with Android's JSONObject a
     * null value removes the key, and a NaN or infinite number is rejected.
     */
    public void put(@NonNull String key, @Nullable Object value) {
        try {
            json.put(key, value);
        } catch (Exception e) {
            LogHelper.logError(e);
        }
    }

    public JSONObject toJson() {
        return json;
    }


    /**
     * Both writes share one try, so if the first throws, the message is not written.
     */
    public CrashReportBuilder putCodeMessage(int code, String message) {
        try {
            json.put(TextDecoder.decode(new byte[] {}, 85), code);
            json.put(TextDecoder.decode(new byte[] {}, 57), message);
        } catch (JSONException e) {
            LogUtils.logWarn(e);
        }
        return this;
    }

    /**
     * Each entry becomes an object pairing the key with its count, in the map's iteration order; a
     * null map stores an empty array, and any exception mid-loop is swallowed, leaving the array
     * unstored.
     */
    public CrashReportBuilder putCounts(Map<String, Integer> remoteCounts) {
        JSONArray jsonList = new JSONArray();
        try {
            if (remoteCounts == null) {
                json.put(StringDecoder.decode(new byte[] {}, 238), jsonList);
                return this;
            }
            for (String key : remoteCounts.keySet()) {
                JSONObject object = new JSONObject();
                object.put(TextDecoder.decode(new byte[] {}, 211), key);
                object.put(TextDecoder.decode(new byte[] {}, 98), remoteCounts.get(key));
                jsonList.put(object);
            }
            json.put(TextDecoder.decode(new byte[] {}, 89), jsonList);
        } catch (Exception ignored) {
        }
        return this;
    }

    /**
     * A null or empty list stores an empty array and returns early; otherwise the strings are
     * added in list order.
     */
    public CrashReportBuilder putList(List<String> list) {
        JSONArray array = new JSONArray();
        if (list == null || list.isEmpty()) {
            put(TextDecoder.decode(new byte[] {}, 236), array);
            return this;
        }
        for (String r : list) {
            array.put(r);
        }
        put(TextDecoder.decode(new byte[] {}, 224), array);
        return this;
    }

    /**
     * Unlike putList, a null list is not checked and throws NullPointerException from the loop.
     */
    public CrashReportBuilder putStringList(List<String> list) {
        JSONArray array = new JSONArray();
        for (String r : list) {
            array.put(r);
        }
        put(TextDecoder.decode(new byte[] {}, 255), array);
        return this;
    }

    /**
     * Entries go into one nested object stored under a single key; a failing entry is logged and
     * skipped while the rest still go in, and a null map stores nothing.
     */
    public CrashReportBuilder putAll(Map<? extends String, ? extends String> params) {
        if (params != null) {
            JSONObject object = new JSONObject();
            for (String key : params.keySet()) {
                try {
                    object.put(key, params.get(key));
                } catch (JSONException e) {
                    LogUtils.logWarn(e);
                }
            }
            put(StringDecoder.decode(new byte[] {}, 64), object);
        }
        return this;
    }

    /** The host's common params, each as a field of the report. */
    public CrashReportBuilder putCommonParams(Map<String, Object> params) {
        return putFields(params);
    }

    /** The host's extra params, each as a field of the report. */
    public CrashReportBuilder putExtraParams(Map<String, Object> params) {
        return putFields(params);
    }

    /**
     * Unlike putAll, entries land at the top level, so a key already in the report, including one
     * set by create, is overwritten; a null map is a no-op.
     */
    private CrashReportBuilder putFields(Map<String, Object> params) {
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /**
     * Integer keys become decimal strings, e.g. 7 becomes "7"; a null or empty map leaves the
     * report unchanged.
     */
    public CrashReportBuilder putIntMap(Map<Integer, String> data) {
        if (data != null && data.size() > 0) {
            JSONObject object = new JSONObject();
            for (Integer k : data.keySet()) {
                try {
                    object.put(String.valueOf(k), data.get(k));
                } catch (JSONException e) {
                    LogHelper.logError(e);
                }
            }
            try {
                json.put(StringDecoder.decode(new byte[] {}, 231), object);
            } catch (JSONException e) {
                LogUtils.logWarn(e);
            }
        }
        return this;
    }
}

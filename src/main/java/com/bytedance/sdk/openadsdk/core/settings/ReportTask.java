/*
 * Carries one error report (source ad, priority, tag, numeric code, message, id list and an extra
 * JSON object) through plain getters and setters, and reportEvent turns it into a dispatched
 * report. The caller fills the fields first. reportEvent reads them only when the request task it
 * hands to ReportDispatcher executes, not at the moment of the call. Start time, duration, status,
 * delay and interval are stored and exposed here, but reportEvent does not read them.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import protect.strings.runtime.codec.impl.StringDecoder;

import com.protect.text.codec.TextDecoder;
import com.bytedance.sdk.openadsdk.core.net.ReportDispatcher;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.task.base.RequestTask;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportTask {
    public AdMeta source;
    /**
     * Defaults to 1 and is copied into the report payload unchanged.
     */
    public int priority = 1;
    public String tag;
    public int code;
    public String message;
    /**
     * A null or empty list adds no id entry to the payload.
     */
    public ArrayList<Integer> ids;
    private long startTime;
    private long duration;
    private int status;
    private JSONObject extra;
    private long delay;
    private long interval;

    public long getStartTime() {
        return startTime;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public long getDuration() {
        return duration;
    }

    public int getStatus() {
        return status;
    }

    public long getInterval() {
        return interval;
    }

    public String getTag() {
        return tag;
    }

    public int getCode() {
        return code;
    }

    public AdMeta getSource() {
        return source;
    }

    public long getDelay() {
        return delay;
    }

    public String getMessage() {
        return message;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setSource(AdMeta source) {
        this.source = source;
    }

    // Only negative codes other than -8 are reported, in the background.
    public static void reportEvent(ReportTask task) {
        // The source is dereferenced when the report is built, so a task without one is dropped
        // here.
        if (task == null || task.getSource() == null) return;
        // Example: code 0 or 3 returns here, -8 returns on the next check, and -1 goes on to
        // dispatch.
        if (task.getCode() >= 0) return;
        if (task.getCode() == -8) return;
        ReportDispatcher.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult execute() throws Exception {
                // The task's own extra object is reused rather than copied, so the keys below are
                // added to the caller's JSONObject. A fresh object is used only when none was set.
                JSONObject extra = task.getExtra();
                if (extra == null) {
                    extra = new JSONObject();
                }
                extra.put(StringDecoder.decode(new byte[]{}, 170), task.getPriority());
                extra.put(StringDecoder.decode(new byte[]{}, 116), task.getCode());
                extra.put(StringDecoder.decode(new byte[]{}, 95), task.getMessage());
                extra.put(StringDecoder.decode(new byte[]{}, 97), task.getTag());
                // The ids are stored as the text of a JSON array, not as a nested array. For
                // example, ids [3, 7] become the string "[3,7]".
                if (task.getIds() != null && task.getIds().size() > 0) {
                    JSONArray array = new JSONArray(task.getIds());
                    extra.put(TextDecoder.decode(new byte[]{}, 196), array.toString());
                }
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 247), TextDecoder.decode(new byte[]{}, 199), extra);
                // The report takes the ad info from the source and the whole extra object as a
                // string. The second argument to requestWithCallback is a fixed label string
                // passed along with the task.
                return ReportData.create().setType(TextDecoder.decode(new byte[]{}, 208)).setAdInfo(task.getSource().getAdInfo()).setData(extra.toString());
            }
        }, TextDecoder.decode(new byte[]{}, 35));
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}

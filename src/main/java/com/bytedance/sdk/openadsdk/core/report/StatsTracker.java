/*
 * Tracks timing for one ad and sends load, start, status, error, progress and play-end events
 * through AdEventReporter. reportStart, markResume and resumeFrom record the start points.
 * reportLoad, reportPlayProgress and reportPlayEnd subtract those points from the current time and
 * cap the result at 600000 ms. sendTimedEvent sends nothing until setEnabled(true) and nothing for
 * a null ad, but reportPlayEnd calls AdEventReporter directly and skips that gate. started lets
 * reportStart run only once and holds back reportPlayEnd until it has run; reported stops both
 * progress and play-end reports after the first progress report.
 */
package com.bytedance.sdk.openadsdk.core.report;

import runtime.strings.codec.core.impl.Decoder;

import android.text.TextUtils;

import com.strings.secure.decode.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载、展示相关事件的统计上报
 */
public class StatsTracker {

    private final AdInfo2 adModel;

    /**
     * Set by the first reportStart; volatile so that write is visible to reportPlayEnd on another
     * thread.
     */
    private volatile boolean started = false;
    private String eventTag = StringDecoder.decode(new byte[]{}, 129);
    /**
     * markResume sets both lastResumeTime and resumeTime, and reportLoad measures from the later
     * of the two; if markResume never ran, both are 0 and the load duration hits the 600000 cap.
     */
    private long lastResumeTime = 0;
    private long loadEndTime = 0;
    private long resumeTime = 0;
    private long loadStartTime = 0;
    private long stopTime = 0;
    /**
     * Start point of the play-end duration: set by reportStart and moved back by resumeFrom.
     */
    private long playStartTime = 0;
    private AtomicInteger eventCount = new AtomicInteger(0);
    private boolean enabled = false;

    public StatsTracker(AdInfo2 adModel) {
        this.adModel = adModel;
    }

    /**
     * Set by the first reportPlayProgress; after that, progress and play-end reports are ignored.
     */
    private AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Static accessor used by the anonymous callback in reportPlayEnd.
     */
    public static long getPlayStartTime(StatsTracker tracker) {
        return tracker.playStartTime;
    }

    public static AdInfo2 getAdModel(StatsTracker tracker) {
        return tracker.adModel;
    }

    public void markResume() {
        resumeTime = System.currentTimeMillis();
        this.lastResumeTime = System.currentTimeMillis();
    }

    // The countdown reward page pauses the tracked play and resumes it after playedMs of play (its play end counts from there).
    public void pause() {
        // Only records the time; reportPlayProgress later overwrites stopTime with its own time.
        stopTime = System.currentTimeMillis();
    }

    public void resumeFrom(int playedMs) {
        markResume();
        // Backdates the start by the time already played: resuming at 50,000 ms with playedMs
        // 8,000 sets 42,000, so a play end at 60,000 reports 18,000.
        playStartTime = resumeTime - playedMs;
    }

    public void reportPlayEnd() {
        // Skipped after a progress report or before reportStart; this path does not check enabled.
        if (reported.get()) {
            return;
        }
        if (!started) {
            return;
        }
        AdEventReporter.reportCallbackEvent(adModel, eventTag, StringDecoder.decode(new byte[]{}, 111), new com.bytedance.sdk.openadsdk.event.callback.JsonParamsCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject realParams = new JSONObject();
                realParams.putOpt(Decoder.decode(new byte[]{}, 162), Decoder.decode(new byte[]{}, 170));


                // Ugeno data goes into the outer event JSON, not into the nested params.
                if (adModel != null && UgenoHelper.isUgenoAd(adModel)) {
                    json.putOpt(Decoder.decode(new byte[]{}, 244), adModel.getUgenoData());//ugeno广告附加字段
                }
                com.bytedance.sdk.openadsdk.params.ExtraParams.append(realParams, adModel);
                json.putOpt(StringDecoder.decode(new byte[]{}, 162), realParams);
                // Play duration, capped at 600000 ms (ten minutes).
                json.put(Decoder.decode(new byte[]{}, 176), Math.min(System.currentTimeMillis() - getPlayStartTime(StatsTracker.this), 600000));
            }
        });

    }

    public void reportStart() {
        // Only the first call records times and sends the start event; later calls return here.
        if (started) {
            return;
        }
        loadStartTime = System.currentTimeMillis();
        this.playStartTime = System.currentTimeMillis();
        started = true;
        JSONObject payload = new JSONObject();
        // Any exception while building the payload is dropped silently, and the event is still
        // sent with whatever was added.
        try {
            payload.putOpt(Decoder.decode(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 185));
            if (adModel != null && UgenoHelper.isUgenoAd(adModel)) {
                payload.putOpt(StringDecoder.decode(new byte[]{}, 172), adModel.getUgenoData());
            }
        } catch (Exception e) {
        }
        sendEvent(Decoder.decode(new byte[]{}, 71), payload);
    }

    public StatsTracker setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void reportStatus() {
        // Untimed event: sendEvent passes -1, so no duration field is added.
        JSONObject payload = new JSONObject();
        try {
            payload.putOpt(Decoder.decode(new byte[]{}, 28), Decoder.decode(new byte[]{}, 105));

            if (adModel != null && UgenoHelper.isUgenoAd(adModel)) {
                payload.putOpt(StringDecoder.decode(new byte[]{}, 152), adModel.getUgenoData());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        sendEvent(StringDecoder.decode(new byte[]{}, 32), payload);
    }

    public void reportError(int errorCode, String description) {
        JSONObject payload = new JSONObject();
        try {
            payload.putOpt(Decoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 99));

            if (adModel != null && UgenoHelper.isUgenoAd(adModel)) {
                payload.putOpt(Decoder.decode(new byte[]{}, 221), adModel.getUgenoData());
            }

            // putOpt leaves out the description key when description is null.
            payload.putOpt(StringDecoder.decode(new byte[]{}, 112), errorCode);
            payload.putOpt(Decoder.decode(new byte[]{}, 70), description);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        sendEvent(Decoder.decode(new byte[]{}, 56), payload);
    }

    public void reportPlayProgress(long progress) {
        if (reported.get()) {
            return;
        }
        // The flag is set before sending, so even if sendTimedEvent drops the event because the
        // tracker is disabled or the ad is null, later progress and play-end reports stay blocked.
        this.reported.set(true);
        stopTime = System.currentTimeMillis();
        // Measured from reportStart; if reportStart never ran, loadStartTime is 0 and the 600000
        // cap applies.
        long duration = stopTime - loadStartTime;


        JSONObject payload = new JSONObject();
        try {
            payload.putOpt(StringDecoder.decode(new byte[]{}, 33), Decoder.decode(new byte[]{}, 77));
            payload.put(Decoder.decode(new byte[]{}, 137), progress);
            if (adModel != null && UgenoHelper.isUgenoAd(adModel)) {
                payload.putOpt(StringDecoder.decode(new byte[]{}, 187), adModel.getUgenoData());
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        sendTimedEvent(StringDecoder.decode(new byte[]{}, 202), payload, Math.min(duration, 600000));
    }

    public void reportLoad(int loadStatus) {
        this.loadEndTime = System.currentTimeMillis();
        // A load that ends 3,000 ms after the last markResume reports 3000.
        long duration = loadEndTime - Math.max(lastResumeTime, resumeTime);

        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, 181), 2);
            payload.put(Decoder.decode(new byte[]{}, 162), eventCount.get());
            payload.put(Decoder.decode(new byte[]{}, 131), loadStatus);
            payload.putOpt(Decoder.decode(new byte[]{}, 17), StringDecoder.decode(new byte[]{}, 28));
            if (adModel != null && UgenoHelper.isUgenoAd(adModel)) {
                payload.putOpt(StringDecoder.decode(new byte[]{}, 29), adModel.getUgenoData());//ugeno广告附加字段
            }
        } catch (JSONException e) {
            LogUtils.logException(e);
        }

        sendTimedEvent(StringDecoder.decode(new byte[]{}, 94), payload, Math.min(duration, 600000));
    }

    private void sendEvent(String eventName, JSONObject payload) {
        sendTimedEvent(eventName, payload, -1);
    }

    private void sendTimedEvent(String eventName, JSONObject payload, long duration) {
        // A disabled tracker, a null ad or an empty event name sends nothing.
        if (!enabled) {
            return;
        }
        if (adModel == null) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        JSONObject param = null;
        // A null payload sends a null param. Otherwise the payload is stored as a JSON string, and
        // the duration is added only when above 0, so sendEvent's -1 and a zero-length measurement
        // both omit it. After a JSONException the partly filled param is still sent.
        if (payload != null) {
            try {
                param = new JSONObject();
                param.put(Decoder.decode(new byte[]{}, 211), payload.toString());
                if (duration > 0) {
                    param.put(StringDecoder.decode(new byte[]{}, 206), duration);
                }
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        }
        AdEventReporter.reportJsonEvent(adModel, eventTag, eventName, param);
    }
}

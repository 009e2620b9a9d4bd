/*
 * Fills the parameters of one ad callback event. Device info, ad model attributes, any extra map
 * entries, SDK init timing and state, strategy state and material ids go into a nested object.
 * That object is stored as a string in the event JSON, next to the duration that ReportTask
 * computed.
 */
package com.bytedance.sdk.openadsdk.core.report;

import runtime.strings.codec.core.impl.Decoder;

import android.os.SystemClock;

import com.strings.secure.decode.StringDecoder;
import com.bytedance.sdk.openadsdk.core.ActivityFlags;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings3.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressHelper;
import com.bytedance.sdk.openadsdk.core.strategy.AdStrategy;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportTask$1 implements com.bytedance.sdk.openadsdk.event.callback.JsonParamsCallback {
    /**
     * The ad model, tag and extras are read from this task when fill runs, not copied at
     * construction.
     */
    public final ReportTask reportTask;
    public final float currentDuration;

    public ReportTask$1(ReportTask task, float duration) {
        this.reportTask = task;
        this.currentDuration = duration;
    }

    @Override
    public void fill(JSONObject json) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Device info is looked up for the tag that NativeExpressHelper resolves, and its string
        // form is stored.
        jsonObject.put(Decoder.decode(new byte[]{}, 18),
                DeviceInfo.getDeviceInfo(AppContextHolder.getContext(),
                        NativeExpressHelper.resolveTag(reportTask.eventTag)).toString());
        // The boolean flag is sent as 1 or 0.
        jsonObject.put(StringDecoder.decode(new byte[]{}, 144),
                reportTask.adModel.isMarked() ? 1 : 0);
        jsonObject.put(StringDecoder.decode(new byte[]{}, 224),
                reportTask.adModel.getCategory());
        jsonObject.put(Decoder.decode(new byte[]{}, 4),
                reportTask.adModel.getSourceType());
        jsonObject.put(StringDecoder.decode(new byte[]{},
                        231),
                reportTask.adModel.getWeight());

        // Extras are copied after the fixed ad fields, so an extra with the same key replaces one
        // of those fields, while the fields added below replace an extra with the same key; keys
        // must be Strings or the cast throws ClassCastException.
        if (reportTask.extraParams != null) {
            for (Map.Entry entry : (Set<Map.Entry>) reportTask.extraParams.entrySet()) {
                jsonObject.put((String) entry.getKey(), entry.getValue());
            }
        }

        // Milliseconds of elapsed realtime since ActivityFlags.initElapsedTime, a clock that
        // includes time spent in deep sleep.
        jsonObject.put(Decoder.decode(new byte[]{},
                        185),
                SystemClock.elapsedRealtime() - ActivityFlags.initElapsedTime);
        // Sent as 1 while initFlag is still false and 0 once it is set.
        jsonObject.put(StringDecoder.decode(new byte[]{}, 161),
                !ActivityFlags.initFlag.get() ? 1 : 0);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                        91),
                AdEventReporter.eventCount);
        jsonObject.put(StringDecoder.decode(new byte[]{},
                        70),
                AdSdkManager.getInstance().getInitState());
        jsonObject.put(StringDecoder.decode(new byte[]{},
                        22),
                AdSdkManager.getInstance().getInitSource());
        jsonObject.put(StringDecoder.decode(new byte[]{},
                        63),
                AdStrategy.getInstance().getStrategyState());

        // Material ids and ExtraParams are added after all fixed fields.
        AdEventReporter.fillMaterialId(reportTask.adModel, reportTask.eventTag, jsonObject);


        com.bytedance.sdk.openadsdk.params.ExtraParams.append(jsonObject, reportTask.adModel);


        // The nested object is stored as a JSON string, not as an object.
        json.put(Decoder.decode(new byte[]{}, 72),
                jsonObject.toString());
        // Negative durations are sent as 0: a diff of -2 seconds becomes 0.0, while 12 stays 12.0.
        json.putOpt(StringDecoder.decode(new byte[]{},
                        231),
                currentDuration > 0.0f ? currentDuration : 0.0f);
    }
}

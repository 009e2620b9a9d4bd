/*
 * Sends an ad event through the event report service, but only when the subclass enables it and
 * the service exists and reports itself ready. The subclass builds the event data in buildInfo.
 * The service later calls back with an array of values, which is passed on with that same data and
 * then handed to onResult together with the method code.
 */
package com.bytedance.sdk.openadsdk.core.pitaya;

import android.content.Context;
import android.util.SparseArray;

import com.support.text.codec.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.plugin.PluginFunction;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;

import org.json.JSONObject;

public abstract class AbstractAdReporter {

    public void report(Context context) {

        // The enable check comes first, so buildInfo is never called for a disabled reporter.
        if (!isEnabled()){
            return;
        }

        EventReportService service = AutoService.get(EventReportService.class);
        // If the service is missing or not ready, the call returns with nothing sent and nothing
        // queued for later.
        if (service != null && service.isServiceReady()) {

            // The info is built once and captured by the callback, so the object sent with the
            // event is the same one later passed to reportPluginValues.
            JSONObject info = buildInfo(context);

            service.reportEvent(StringDecoder.decode(new byte[]{}, 55), info, new PluginFunction() {
                @Override
                public <T> T applyFunction(int method, PluginValueSet src, Class<T> returnValueClass) {
                    // The value set carries its array under key -99999979, the same key
                    // AbstractPluginHandler.applyFunction reads.
                    SparseArray<Object> arr = src.objectValue(-99999979, SparseArray.class);
                    AdEventReporter.getInstance().reportPluginValues(arr, info);
                    FrequencyListener go = new FrequencyListener(arr, method);
                    AbstractAdReporter.this.onResult(method, go);
                    return null;
                }
            });
        }

    }

    public abstract JSONObject buildInfo(Context context);

    public abstract void onResult(int method, FrequencyListener go);

    public abstract boolean isEnabled();

}

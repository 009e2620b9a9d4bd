// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.PluginMonitor: reports one plug-in event (its code,
// package, version, duration and message) to the listeners of CallbackDispatcher, as ApkAlignReporter reports its own.
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.event.CallbackDispatcher;
import com.bytedance.pangle.log.LogValues;
import com.bytedance.sdk.openadsdk.api.ErrorReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginMonitor {
    public static void reportEvent(String event, int code, String packageName, int version, long duration, String message) {
        JSONObject api = new JSONObject();
        JSONObject metrics = new JSONObject();
        JSONObject category = new JSONObject();
        try {
            api.putOpt("code", LogValues.format(code));
            api.putOpt("package", LogValues.format(packageName));
            api.putOpt("version", LogValues.format(version));
            metrics.putOpt("duration", LogValues.formatDuration(duration));
            category.putOpt("message", message);
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        CallbackDispatcher.getInstance().dispatch(event, api, metrics, category);
    }
}

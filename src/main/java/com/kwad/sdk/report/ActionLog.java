/*
 * Builds one report record as a flat JSON object. It first copies every key of the SDK environment
 * info, then adds the page name, event type, event timestamp and a fresh action id. The
 * constructor reads ReportManager.getInstance().getEnv(), so it needs a manager that init has
 * already given an environment.
 */
package com.kwad.sdk.report;

import guard.text.decode.core.strings.StringDecoder;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class ActionLog implements JsonModel {
    public JSONObject params;
    public String actionId;

    public ActionLog(String pageName, String eventType, ReportEvent event) {
        params = new JSONObject();
        // A random UUID gives each log a distinct id, even when two events have the same fields
        // and timestamp.
        actionId = UUID.randomUUID().toString();
        final JSONObject info = ReportManager.getInstance().getEnv().getEnvInfo();
        final Iterator<String> it = info.keys();
        while (it.hasNext()) {
            String key = it.next();
            JsonUtils.put(params, key, info.opt(key));
        }
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 86), pageName);
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 250), eventType);
        // The timestamp comes from the event, which was stamped when it was created, not when this
        // log is built. A queued event keeps its original time.
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 26), event.timestamp);
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 248), actionId);
    }

    @Override
    public final JSONObject toJson() {
        // Returns the live params object rather than a copy, so callers that change it also change
        // this log and its toString output.
        return params;
    }

    @NonNull
    @Override
    public final String toString() {
        return params.toString();
    }
}

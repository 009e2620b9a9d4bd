// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.report.s: one event as the SDK's event
// producers (core.tt.g) build it; each setter keeps its value in the event's body under a name of this stand-in's own.
package com.bytedance.sdk.openadsdk.core.tt.report;

import org.json.JSONException;
import org.json.JSONObject;

public class s extends com.bytedance.sdk.openadsdk.core.tt.vf.vf {
    private final JSONObject body = new JSONObject();
    public s() { }
    public static com.bytedance.sdk.openadsdk.core.tt.report.s s() { return new s(); }
    private s put(java.lang.String key, java.lang.Object value) {
        try {
            body.putOpt(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }
    public s vf(java.lang.String label) { return put("label", label); }
    public s vf(long timeSeconds) { return put("time", timeSeconds); }
    public s vf(int kind) { return put("kind", kind); }
    public s s(java.lang.String extra) { return put("extra", extra); }
    public s s(int code) { return put("code", code); }
    public s uv(java.lang.String message) { return put("message", message); }
    public s cy(java.lang.String value) { return put("value", value); }
    public s x(java.lang.Object requestId) { return put("request_id", requestId); }
    public s m(java.lang.Object detail) { return put("detail", detail); }
    public s v(java.lang.String text) { return put("text", text); }
    public s ei(java.lang.Object info) { return put("info", info); }
    @Override
    public JSONObject vf() { return body; }
}

/*
 * Handles a bridge task that takes a string id from the request and answers with a JSON status
 * obtained from LiveManager. doExecute refreshes the SDK manager, checks the held model and the
 * payload, and then queryLive does one of two things. If LiveManager's status is already 2, it
 * queries the status directly; otherwise it calls requestLive and may finish later in a callback.
 * Every path that produces an answer goes through deliver, and a toast is shown whenever a status
 * other than 1 comes up. The static send helpers let the anonymous callback reach the instance
 * methods.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import protect.runtime.strings.codec.impl.StringDecoder;

import com.protect.text.codec.TextDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.CallbackTask;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.ToastHelper;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveCallback;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRoomHandler extends CallbackTask<JSONObject, JSONObject> {

    /**
     * Cleared in onRelease; doExecute tests it for null first, so a released task returns without
     * answering or cancelling.
     */
    private WeakReference<AdModel> sessionRef;

    public LiveRoomHandler(AdModel adModel) {
        this.sessionRef = new WeakReference<>(adModel);
    }

    // Static helpers used by the anonymous live callback below.
    public static void sendResult(LiveRoomHandler handler, Object result) {
        handler.deliver((JSONObject) result);
    }

    @Override
    public void onRelease() {
        sessionRef = null;
    }

    public static void sendObject(LiveRoomHandler handler, Object result) {
        handler.deliver((JSONObject) result);
    }

    public static void sendWithData(LiveRoomHandler handler, String str, JSONObject jSONObject) {
        handler.queryLiveStatus(str, jSONObject);
    }

    public static void sendError(LiveRoomHandler handler, int code, String message) {
        handler.showErrorToast(code, message);
    }

    public static void register(RequestExecutor executor, AdModel adModel) {
        executor.registerFactory(TextDecoder.decode(new byte[0], 109), new CallbackTask.TaskFactory() {
            @Override
            public CallbackTask create() {
                return new LiveRoomHandler(adModel);
            }
        });
    }

    @Override
    public void doExecute(JSONObject jSONObject, CallContext callback) throws Exception {
        // The refresh runs before any check, so it happens even when the task then cancels or
        // returns early.
        AdSdkManager.getInstance().refresh();
        if (this.sessionRef == null) {
            return;
        }
        AdModel adModel = this.sessionRef.get();
        // A collected model or a null payload cancels the task without delivering a reply.
        if (adModel == null || jSONObject == null) {
            cancel();
            return;
        }
        // optString returns an empty string for a missing key, so a missing id and an empty id
        // both lead to cancel.
        String optString = jSONObject.optString(StringDecoder.decode(new byte[0], 51));
        if (optString.isEmpty()) {
            cancel();
            return;
        }
        // optBoolean falls back to false when the key is absent or cannot be read as a boolean.
        queryLive(optString, jSONObject.optBoolean(TextDecoder.decode(new byte[0], 190), false));
    }

    private void queryLive(final String str, boolean z) throws JSONException {
        // One object is shared by the immediate path and the callback, so fields written on either
        // path end up in the same reply.
        final JSONObject jSONObject = new JSONObject();
        // When LiveManager already reports 2, the status query runs on this thread and the answer
        // is delivered before the method returns.
        if (2 == LiveManager.getInstance().getStatus()) {
            queryLiveStatus(str, jSONObject);
        } else {
            int requestLive = LiveManager.getInstance().requestLive(new LiveCallback() {
                @Override
                public void onResult(Object data) {
                    // Only a Map holding the checked key, with a String value that parses as an
                    // int, is used. A status of 1 continues to the status query. Any other number,
                    // for example 3, is written into the reply, shown in a toast and delivered.
                    // Anything else (a non-Map, a missing key, a non-String value, or text such as
                    // "abc" that throws NumberFormatException) falls through to the -1 reply
                    // below.
                    if (data instanceof Map) {
                        Map map = (Map) data;
                        if (map.containsKey(TextDecoder.decode(new byte[0], 101))) {
                            Object obj = map.get(StringDecoder.decode(new byte[0], 145));
                            if (obj instanceof String) {
                                try {
                                    int status = Integer.parseInt((String) obj);
                                    if (status == 1) {
                                        LiveRoomHandler.sendWithData(LiveRoomHandler.this, str, jSONObject);
                                        return;
                                    }
                                    try {
                                        jSONObject.putOpt(TextDecoder.decode(new byte[0], 140), Integer.valueOf(status));
                                    } catch (JSONException ignored) {
                                    }
                                    LiveRoomHandler.sendError(LiveRoomHandler.this, status, StringDecoder.decode(new byte[0], 243));
                                    LiveRoomHandler.sendObject(LiveRoomHandler.this, jSONObject);
                                    return;
                                } catch (NumberFormatException ignored) {
                                }
                            }
                        }
                    }
                    try {
                        jSONObject.putOpt(StringDecoder.decode(new byte[0], 150), -1);
                    } catch (JSONException ignored) {
                    }
                    LiveRoomHandler.sendError(LiveRoomHandler.this, -1, TextDecoder.decode(new byte[0], 186));
                    LiveRoomHandler.sendResult(LiveRoomHandler.this, jSONObject);
                }
            }, z);
            // The return code of requestLive goes into the reply at once. Only when it is 1 is the
            // answer left to the callback; otherwise the method shows a toast and delivers now,
            // with just this code in the reply.
            jSONObject.putOpt(TextDecoder.decode(new byte[0], 245), Integer.valueOf(requestLive));
            if (requestLive != 1) {
                showErrorToast(requestLive, StringDecoder.decode(new byte[0], 67));
                deliver(jSONObject);
            }
        }
    }

    private void queryLiveStatus(String str, JSONObject jSONObject) {
        // The fetched status is written into the reply, and any value other than 1 also shows the
        // error toast. The reply is delivered in both cases.
        int status = LiveManager.getInstance().fetchStatus(str);
        try {
            jSONObject.putOpt(TextDecoder.decode(new byte[0], 219), Integer.valueOf(status));
        } catch (JSONException ignored) {
        }
        if (status != 1) {
            showErrorToast(status, StringDecoder.decode(new byte[0], 85));
        }
        deliver(jSONObject);
    }

    private void showErrorToast(int code, String message) {
        // The code and the message reach only the log; the toast always shows the same fixed text.
        Logger.log(TextDecoder.decode(new byte[0], 193), TextDecoder.decode(new byte[0], 17) + code + TextDecoder.decode(new byte[0], 149) + message);
        ToastHelper.show(AppContextHolder.getContext(), StringDecoder.decode(new byte[0], 238), 1);
    }
}

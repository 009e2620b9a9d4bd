/*
 * Answers a bridge call with information about the ad. The reply is the JSON built by the ad model
 * or, when no ad model was given, a small object holding -1 under one decoded key and a decoded
 * string under another. One handler instance is registered, and it calls getInfoJson again on
 * every call.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import codec.strings.runtime.decode.impl.Decoder;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.AdModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchInfoHandler extends SyncTask<JSONObject, JSONObject> {
    /**
     * Fixed at construction and held strongly; it is null only if null was passed to register.
     */
    private AdModel ad;

    public FetchInfoHandler(AdModel ad) {
        this.ad = ad;
    }

    public JSONObject buildInfo() {

        JSONObject json = new JSONObject();

        if (ad == null) {
            try {
                json.put(StringDecoder.decode(new byte[]{}, 52), -1);
                json.put(Decoder.decode(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 26));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            return json;
        } else {
            // The object comes straight from the ad model; the handler neither copies nor edits
            // it.
            return ad.getInfoJson();
        }
    }

    public static void register(RequestExecutor executor, final AdModel ad) {
        executor.register(Decoder.decode(new byte[]{}, 94), new FetchInfoHandler(ad));
    }

    @Override
    public JSONObject handle(JSONObject params, BridgeContext chain) throws Exception {
        return buildInfo();
    }
}

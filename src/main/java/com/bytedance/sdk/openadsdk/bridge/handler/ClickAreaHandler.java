/*
 * Synchronous bridge handler that copies a clickable rectangle from the request into the weakly
 * held ad model. It reads x, y, width and height from a nested object plus an integer type from
 * the top level. It forwards them to setClickArea and replies with an empty JSON object in every
 * case.
 */
package com.bytedance.sdk.openadsdk.bridge.handler;

import runtime.support.strings.codec.impl.Decoder;

import com.guard.text.cipher.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ClickAreaHandler extends SyncTask<JSONObject, JSONObject> {

    private WeakReference<AdModel> adRef;

    public ClickAreaHandler(AdModel adRef) {
        this.adRef = new WeakReference<>(adRef);
    }

    public static void register(RequestExecutor executor, AdModel adRef) {
        executor.register(Decoder.decode(new byte[]{}, 136), new ClickAreaHandler(adRef));
    }

    @Override
    public JSONObject handle(JSONObject arg, BridgeContext ctx) throws Exception {
        JSONObject o = new JSONObject();
        // A missing model, argument or nested object ends the call early with the empty reply and
        // leaves the click area unchanged.
        if (adRef == null || adRef.get() == null || arg == null) {
            return o;
        }
        AdModel adModel = adRef.get();
        if (adModel == null) {
            return o;
        }
        JSONObject areaInfo = arg.optJSONObject(StringDecoder.decode(new byte[]{}, 25));
        if (areaInfo == null) {
            return o;
        }
        // optDouble returns NaN for a missing or non-numeric key, so an absent field reaches
        // setClickArea as NaN after the float cast.
        float x = (float) areaInfo.optDouble(Decoder.decode(new byte[]{}, 49));
        float y = (float) areaInfo.optDouble(StringDecoder.decode(new byte[]{}, 156));
        float width = (float) areaInfo.optDouble(Decoder.decode(new byte[]{}, 213));
        float height = (float) areaInfo.optDouble(StringDecoder.decode(new byte[]{}, 67));
        // The type is read from the outer argument, not the nested object; optInt yields 0 when
        // the key is missing or not numeric.
        int type = arg.optInt(StringDecoder.decode(new byte[]{}, 41));
        adModel.setClickArea(x, y, width, height, type);
        return o;
    }

}

/*
 * Forwards events reported by page script to the ad listener looked up for the slot of the given
 * info. The request carries an integer code and an optional object of extra values. Codes of 200
 * or more are passed with those values, copied into a map, to listener.onEvent, while smaller or
 * missing codes are dropped. On every path that returns, the reply is an empty JSON object,
 * whether or not anything was forwarded.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import codec.strings.runtime.decode.impl.Decoder;

import androidx.annotation.Nullable;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.api.event.listener.AdListener;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class EventReportHandler extends SyncTask<JSONObject, JSONObject> {

    private AdInfo2 info;
    public EventReportHandler(AdInfo2 info){
        this.info = info;
    }


    public static void register(RequestExecutor executor,AdInfo2 info){
        executor.register(StringDecoder.decode(new byte[]{}, 220),new EventReportHandler(info));
    }


    @Nullable
    @Override
    public JSONObject handle(JSONObject params, BridgeContext chain) throws Exception {
        JSONObject result = new JSONObject();
        if(info == null)
            return result;
        // Looked up on each call rather than at registration; when no listener is found for the
        // slot, nothing is forwarded.
        AdListener listener = ResourceLoader.load(info.getSlotId(), AdListener.class);
        if(listener != null){
            HashMap<String,Object> values = new HashMap<>();
            // A missing code becomes -1 and fails the >= 200 test. So code 150 or no code is
            // ignored, while 200 is forwarded.
            int code = params.optInt(StringDecoder.decode(new byte[]{}, 97), -1);
            if(code >= 200){
                JSONObject dataInfo = params.optJSONObject(Decoder.decode(new byte[]{}, 80));
                if(dataInfo != null){
                    // Copies each top-level key and value as-is; nested objects stay JSONObject
                    // instances inside the map.
                    Iterator<String> keys = dataInfo.keys();
                    while (keys.hasNext()){
                        String key = keys.next();
                        values.put(key,dataInfo.opt(key));
                    }
                }
                listener.onEvent(code,values);

            }
        }
        return result;
    }

}

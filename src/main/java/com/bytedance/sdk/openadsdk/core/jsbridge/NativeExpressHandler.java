/*
 * Answers a bridge call by passing the JSON stored at registration, together with the request's
 * own JSON, to ExpressAdJson.filterJson and returning its result.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.nativeexpress.json.ExpressAdJson;

import org.json.JSONObject;

public class NativeExpressHandler extends SyncTask<JSONObject,JSONObject> {

    /**
     * Stored object distinct from the per-call params argument of handle, which shadows it there;
     * handle reaches this one through this.params.
     */
    private JSONObject params;
    public NativeExpressHandler(JSONObject params){
        this.params = params;
    }

    public static void register(RequestExecutor executor, JSONObject params){
        executor.register(StringDecoder.decode(new byte[]{}, 47),new NativeExpressHandler(params));
    }


    @Override
    public JSONObject handle(JSONObject params, BridgeContext chain) throws Exception {

            return ExpressAdJson.filterJson(this.params,params);
    }


}

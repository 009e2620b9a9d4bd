/*
 * Passes a JSON result sent through the bridge on to a ResultCallback. The handler reads a numeric
 * code from the request, reports success or failure, and answers with a new empty JSON object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.protect.strings.decoder.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.StatelessHandler;
import com.bytedance.sdk.openadsdk.core.ugeno.ResultCallback;

import org.json.JSONObject;

public class ApiResultHandler extends StatelessHandler<JSONObject, JSONObject> {
    private ResultCallback callback;

    public ApiResultHandler(ResultCallback callback) {
        this.callback = callback;
    }

    public JSONObject createResponse() {
        JSONObject object = new JSONObject();
        return object;
    }

    public static void register(RequestExecutor requestExecutor, ResultCallback callback) {
        requestExecutor.register(StringDecoder.decode(new byte[]{}, 6), new ApiResultHandler(callback));
    }

    @Override
    public JSONObject handle(JSONObject params, CallContext context) throws Exception {
        handleResult(params);
        return createResponse();
    }

    private void handleResult(JSONObject object) {
        // A null request or a null callback is dropped without any report, and the caller still
        // gets the empty response.
        if (object == null || callback == null) {
            return;
        }

        // optInt gives 0 when the key is missing or not numeric, so such a request goes to
        // onFailure with code 0. Only exactly 200 counts as success.
        int code = object.optInt(StringDecoder.decode(new byte[]{}, 30));
        if (code == 200) {
            callback.onSuccess();
        } else {
            String msg = object.optString(StringDecoder.decode(new byte[]{}, 113));
            callback.onFailure(code, msg);
        }
    }
}

/*
 * Lets the page close the hosting screen: when the fixed action string matches, invoke finishes
 * the stored context as an Activity and reports whether it could.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import obfuscation.runtime.strings.codec.impl.Decoder;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.stringcipher.runtime.text.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.MethodHandler;
import com.bytedance.sdk.component.bridge.RequestExecutor;

import org.json.JSONObject;

public class CloseActivityHandler extends MethodHandler<JSONObject, JSONObject> {

    private String action;
    private Context context;

    public CloseActivityHandler(String action, Context context) {
        this.action = action;
        this.context = context;
    }

    /**
     * The context passed here must be an Activity, because invoke casts it; any other Context
     * makes invoke throw ClassCastException.
     */
    public static void register(RequestExecutor executor, Context context) {
        executor.register(
                Decoder.decode(new byte[]{}, 255),
                new CloseActivityHandler(Decoder.decode(new byte[]{}, 53), context)
        );
    }

    @Nullable
    @Override
    public JSONObject invoke(JSONObject args, CallContext handler) throws Exception {
        JSONObject output = new JSONObject();

        // If the action differs, the output stays empty.
        if (action.equals(StringDecoder.decode(new byte[]{}, 159))) {
            if (this.context != null) {
                ((Activity) context).finish();
                output.put(Decoder.decode(new byte[]{}, 101), true);
            } else {
                // A null context finishes nothing and reports false.
                output.put(Decoder.decode(new byte[]{}, 103), false);
            }
        }

        return output;
    }

}

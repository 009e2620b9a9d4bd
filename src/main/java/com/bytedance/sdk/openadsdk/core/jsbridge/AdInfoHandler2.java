/*
 * Answers one bridge call by packing the ad model's JSON form and its extra JSON into a single
 * result object under two keys. The model is held strongly and dereferenced without a null check,
 * so it must be present for the handler's lifetime.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import obfuscation.runtime.strings.codec.impl.Decoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stringcipher.runtime.text.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.MethodHandler;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.json.JSONObject;

public class AdInfoHandler2 extends MethodHandler<JSONObject, JSONObject> {

    private AdInfo2 adData;
    private AdModel adProvider;

    public AdInfoHandler2(AdInfo2 adData, AdModel adProvider) {
        this.adData = adData;
        this.adProvider = adProvider;
    }

    public static void register(RequestExecutor executor, AdInfo2 adData, AdModel adProvider) {
        executor.register(
                Decoder.decode(new byte[]{}, 16),
                new AdInfoHandler2(adData, adProvider)
        );
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject object, @NonNull CallContext request) throws Exception {
        JSONObject result = new JSONObject();

        // Each call rebuilds both parts from the model, so the page sees its state at call time;
        // under org.json a null part leaves its key absent.
        JSONObject adOutput = adProvider.toJson();
        result.put(Decoder.decode(new byte[]{}, 3), adOutput);

        JSONObject extraOutput = adProvider.getExtra();
        result.put(StringDecoder.decode(new byte[]{}, 47), extraOutput);

        return result;
    }
}

/*
 * Sets the body of an HTTP request from a JSONObject, choosing between a processed payload and a
 * plain encoded text body. The two post methods share the same logic and differ only in which
 * settings flag enables the processed path. handleJsonResponse asks ResponseCache to transform the
 * JSON using the given string. Based on the returned code, it then sets a byte body, a JSON body
 * or the encoded-text fallback.
 */
package com.bytedance.sdk.openadsdk.core.device;

import protect.runtime.strings.codec.impl.StringDecoder;

import android.util.Pair;

import com.shield.text.decode.TextDecoder;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;

import org.json.JSONObject;

public class JsonRequest extends com.bytedance.sdk.component.fetch.HttpRequest {

    public JsonRequest(com.bytedance.sdk.component.net.config.NetworkConfig networkConfig) {
        super(networkConfig);
    }

    /**
     * When the status flag is off, the JSON goes straight to the encoded text body without
     * consulting ResponseCache.
     */
    public void postJson(JSONObject jsonObject, String s) {
        if (AppContextHolder.getSettings().isStatusValid()) {
            handleJsonResponse(jsonObject, s);
        } else {
            setBodyText(com.bytedance.sdk.component.utils.EncodeUtils.encode(jsonObject).toString());
        }
    }

    public void postJsonSecondary(JSONObject jsonObject, String s) {
        if (AppContextHolder.getSettings().isSplashEnabled()) {
            handleJsonResponse(jsonObject, s);
        } else {
            setBodyText(com.bytedance.sdk.component.utils.EncodeUtils.encode(jsonObject).toString());
        }
    }

    /**
     * The Pair's first element is a code, and its second element's type depends on that code: code
     * 4 carries a byte array and any other code carries a JSONObject. An exception, a null pair or
     * a null code leaves handled false. The request then falls back to the same text body the post
     * methods use.
     */
    public void handleJsonResponse(JSONObject jsonObject, String s) {
        Pair<Integer, ?> cacheResult = null;
        try {
            cacheResult = com.bytedance.sdk.openadsdk.core.settings3.ResponseCache.getInstance().encryptPayload(jsonObject.toString(), s);
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.LogUtils.w(e.getMessage());
        }
        boolean handled = false;
        if (cacheResult != null && cacheResult.first != null) {
            handled = true;
            // For code 4 the body is raw bytes, the request is marked through setFromCache, and
            // the code is also sent as a header, so this branch always adds a header with the
            // value "4".
            if (((Integer) cacheResult.first).intValue() == 4) {
                setBodyBytes(StringDecoder.decode(new byte[]{}, 174), (byte[]) cacheResult.second);
                setFromCache(true);
                addHeader(TextDecoder.decode(new byte[]{}, 147), String.valueOf(cacheResult.first));
            } else {
                setBodyJson((JSONObject) cacheResult.second);
            }
        }
        if (!handled) {
            setBodyText(com.bytedance.sdk.component.utils.EncodeUtils.encode(jsonObject).toString());
        }
    }
}

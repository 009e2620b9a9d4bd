/*
 * Parses each script payload into a fresh TachikomaPageInfo and passes it to onParams, which does
 * nothing unless a subclass overrides it. The response callback is not used.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaPageInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.protect.strings.codec.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS交互中的调用接口实现父类
 */

public class ParsedObjectHandler implements ScriptHandler {

    @NonNull
    @Override
    public final String getKey() {
        return TextDecoder.decode(new byte[]{}, 158);
    }

    @Override
    public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
        TachikomaPageInfo tachikomaActionInfo = new TachikomaPageInfo();
        // When parsing throws JSONException, the exception is printed and onParams is skipped for
        // that payload.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            tachikomaActionInfo.parseJson(jsonObject);
            onParams(tachikomaActionInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {

    }

    /**
     * 获取参数
     *
     * @param actionInfo 数据类
     */
    public void onParams(TachikomaPageInfo actionInfo) {

    }
}

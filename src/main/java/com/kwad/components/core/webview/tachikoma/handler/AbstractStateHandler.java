/*
 * Parses each script payload into a fresh TachikomaTemplate and passes it to onParams. onParams
 * does nothing by default instead of being abstract, so subclasses override only when they need
 * the data. The response callback is not used.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaTemplate;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收JS传递参数的父类
 */

public class AbstractStateHandler implements ScriptHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 125);
    }

    @Override
    public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
        // A new template is made for each call, so no field from an earlier payload carries into
        // the next.
        TachikomaTemplate tachikomaTemplate = new TachikomaTemplate();
        // On JSONException the stack trace is printed and onParams is not called.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            tachikomaTemplate.parseJson(jsonObject);
            onParams(tachikomaTemplate);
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
     * @param tachikomaTemplate 数据类
     */
    public void onParams(TachikomaTemplate tachikomaTemplate) {

    }
}

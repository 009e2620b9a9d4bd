/*
 * Base class for bridge handlers whose only job is to pass a parsed TachikomaActionInfo to a
 * subclass. handle builds a fresh info object for each call, fills it from the JSON string and
 * passes it to onParams. The response callback is never used, so script callers get no reply from
 * here.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractParamHandler implements ScriptHandler {


    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 88);
    }

    @Override
    public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
        TachikomaActionInfo tachikomaActionInfo = new TachikomaActionInfo();
        // A JSONException from parsing is printed and ends the call before onParams, so subclasses
        // are not called for that payload.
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
    public abstract void onParams(TachikomaActionInfo actionInfo);
}

/*
 * Static helpers that look up a logger registry through LogBridge and send it calls by action
 * code. Action 1 rewrites a request url and headers, and actions 2 and 3 send an encoded JSON log
 * body together with an int. Each helper returns quietly when no registry is found.
 */
package com.bytedance.sdk.openadsdk.bridge;

import shared.util.text.codec.internal.Decoder;

import android.text.TextUtils;

import com.stringcodec.core.runtime.StringDecoder;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.utils.PayloadEncoder;
import com.bytedance.sdk.openadsdk.core.log.LogBridge;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ReportBridge extends BaseBridge {

    public static MethodRegistry cachedTarget;

    @Override
    public String getLogTag() {
        return Decoder.decode(new byte[]{}, 97);
    }

    /**
     * 按远端返回结果替换 url，并把返回的请求头写入 loader
     */
    public static String applyRemoteOverrides(BaseLoader loader, String url) {
        MethodRegistry registry = LogBridge.getCurrentLogger(Decoder.decode(new byte[]{}, 174));
        if (registry == null) return url;
        // Both a missing registry and a null reply leave the url unchanged, so the caller always
        // gets back a usable url.
        Map<String, Object> remote = registry.call(1, url);
        if (remote == null) return url;
        String newUrl = (String) remote.get(Decoder.decode(new byte[]{}, 91));
        // An empty or null replacement keeps the original url.
        if (!TextUtils.isEmpty(newUrl)) url = newUrl;
        Map<String, String> headers = (Map<String, String>) remote.get(Decoder.decode(new byte[]{}, 251));
        // Every returned header is added to the loader whether or not the url was replaced.
        if (headers != null) for (String key : headers.keySet()) loader.addHeader(key, headers.get(key));
        return url;
    }

    /**
     * 经日志通道上报（动作 2）
     *
     * @param logObj 日志体
     */
    public static void reportAction(JSONObject logObj, int i) {
        try {
            MethodRegistry logger = LogBridge.getCurrentLogger(StringDecoder.decode(new byte[]{}, 111));
            if (logger == null) return;
            // The body is the JSON text of logObj passed through PayloadEncoder; a null logObj
            // throws here and the catch swallows it, so nothing is sent.
            String json = PayloadEncoder.encode(logObj.toString()).toString();
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 97), json);
            map.put(Decoder.decode(new byte[]{}, 44), i);
            // The map holds the encoded body and i under two keys; the call's result is ignored.
            logger.call(2, map);
        } catch (Throwable ignore) {
        }
    }

    /**
     * 经日志通道上报（动作 3）
     *
     * @param logObj 日志体
     */
    public static void reportEvent(JSONObject logObj, int i) {
        try {
            MethodRegistry logger = LogBridge.getCurrentLogger(Decoder.decode(new byte[]{}, 121));
            // A null logObj returns early, before any encoding.
            if (logger == null || logObj == null) return;
            String json = PayloadEncoder.encode(logObj.toString()).toString();
            Map<String, Object> map = new HashMap<>();
            map.put(Decoder.decode(new byte[]{}, 156), json);
            map.put(StringDecoder.decode(new byte[]{}, 92), i);
            // The payload has the same shape as in reportAction but is sent as action 3; any
            // Throwable from lookup, encoding or the call is ignored.
            logger.call(3, map);
        } catch (Throwable ignore) {
        }
    }
}

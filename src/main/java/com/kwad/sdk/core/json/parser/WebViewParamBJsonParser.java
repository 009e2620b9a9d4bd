/*
 * Converts DownloadStatusHandler.DownloadStatus, a set of progress, status, byte-count and speed
 * values, to and from org.json. Integer and long fields use optInt and optLong, the two fractional
 * ones use optDouble, and writing leaves out every field equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import stringcodec.runtime.internal.decoder.core.StringDecoder;

import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.runtime.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class WebViewParamBJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseInfo((DownloadStatusHandler.DownloadStatus)model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((DownloadStatusHandler.DownloadStatus)model, jSONObject);
    }

    /**
     * A null object leaves the model untouched; with a real object, all five fields are
     * reassigned.
     */
    private static void parseInfo(DownloadStatusHandler.DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble gives NaN for a missing or non-numeric key, while optInt and optLong below
        // give 0; this applies to both progress and speed.
        downloadStatus.progress = jSONObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 67));
        downloadStatus.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 94));
        // totalBytes and soFarBytes are read as long, so byte counts above the int range, such as
        // 3,000,000,000, stay intact.
        downloadStatus.totalBytes = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 245));
        downloadStatus.soFarBytes = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 71));
        downloadStatus.speed = jSONObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 158));
    }

    private static JSONObject buildJson(DownloadStatusHandler.DownloadStatus downloadStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each value equal to zero is skipped; for example, a soFarBytes of 0 writes no key, and
        // parseInfo reads it back as 0 through optLong.
        if (downloadStatus.progress != 0.0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 11), downloadStatus.progress);
        }
        if (downloadStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 77), downloadStatus.status);
        }
        if (downloadStatus.totalBytes != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 242), downloadStatus.totalBytes);
        }
        if (downloadStatus.soFarBytes != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 105), downloadStatus.soFarBytes);
        }
        if (downloadStatus.speed != 0.0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 138), downloadStatus.speed);
        }
        return jSONObject;
    }
}

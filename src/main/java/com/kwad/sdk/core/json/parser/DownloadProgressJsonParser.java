/*
 * Moves download state (status, progress, bytes done, total bytes and error code) between a
 * DownloadProgressInfo and a JSONObject via the JsonConverter casts. parseJson reads every field
 * with optInt or optLong, so a missing or non-numeric key sets that field to 0. toJson treats 0 as
 * unset and leaves such fields out of the output. A null source leaves the model untouched; a null
 * target makes toJson build a new object.
 */
package com.kwad.sdk.core.json.parser;

import strings.guard.runtime.codec.decode.StringDecoder;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.DownloadProgressInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.protect.codec.StringCipher;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((DownloadProgressInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((DownloadProgressInfo) model, json);
    }

    private static void parseJson(DownloadProgressInfo downloadProgressInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt truncates a fractional number, e.g. 42.9 becomes 42, and gives 0 for a missing
        // key.
        downloadProgressInfo.status = json.optInt(StringCipher.decode(new byte[]{}, 200));
        downloadProgressInfo.progress = json.optInt(StringCipher.decode(new byte[]{}, 254));
        // Byte counts use optLong so sizes beyond Integer.MAX_VALUE, e.g. 3000000000, keep their
        // value instead of being cut to an int.
        downloadProgressInfo.soFarBytes = json.optLong(StringCipher.decode(new byte[]{}, 93));
        downloadProgressInfo.totalBytes = json.optLong(StringDecoder.decode(new byte[]{}, 35));
        downloadProgressInfo.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 157));
    }

    private static JSONObject toJson(DownloadProgressInfo downloadProgressInfo, JSONObject json) {
        // Writing into the caller's object lets these keys be added to content it already holds.
        JSONObject result = json == null ? new JSONObject() : json;
        int status = downloadProgressInfo.status;
        // A status of 0 adds no key, while 1 does; the same zero rule applies to each field below,
        // so a fresh download with all zeros produces no keys from this method.
        if (status != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 223), status);
        }
        int progress = downloadProgressInfo.progress;
        if (progress != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 201), progress);
        }
        long soFarBytes = downloadProgressInfo.soFarBytes;
        if (soFarBytes != 0) {
            JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 191), soFarBytes);
        }
        long totalBytes = downloadProgressInfo.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 228), totalBytes);
        }
        int errorCode = downloadProgressInfo.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 186), errorCode);
        }
        return result;
    }
}

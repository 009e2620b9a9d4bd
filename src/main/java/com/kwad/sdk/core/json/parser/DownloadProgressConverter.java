/*
 * Copies a DownloadProgressInfo's progress, status, total and transferred byte counts and speed
 * between the model and a JSONObject. parseJson casts the model and overwrites all five fields
 * from the opt getters. toJson casts the model and writes each field only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgressInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadProgressConverter implements JsonConverter {

    private static void parseDownloadProgress(DownloadProgressInfo downProgress, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN for a missing or non-numeric key, so progress and speed can end up
        // NaN while the int and long fields fall back to 0.
        downProgress.progress = jsonObject.optDouble(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 100));
        downProgress.status = jsonObject.optInt(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 59));
        downProgress.totalBytes = jsonObject.optLong(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 153));
        downProgress.soFarBytes = jsonObject.optLong(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 3));
        downProgress.speed = jsonObject.optDouble(oooOOOo0.oooOOOo0(new byte[]{}, 237));
    }

    private static JSONObject buildDownloadProgressJson(
            DownloadProgressInfo downProgress, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The check compares against 0d exactly, so 0.0 and -0.0 are skipped, while NaN, being
        // unequal to everything, passes through to putValue.
        if (downProgress.progress != 0d) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 52), downProgress.progress);
        }
        if (downProgress.status != 0) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 86), downProgress.status);
        }
        if (downProgress.totalBytes != 0L) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 97), downProgress.totalBytes);
        }
        // soFarBytes is written independently of totalBytes, so an update with 0 total and 512
        // transferred yields only the transferred count.
        if (downProgress.soFarBytes != 0L) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 210), downProgress.soFarBytes);
        }
        if (downProgress.speed != 0d) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 98), downProgress.speed);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        DownloadProgressInfo downProgress = (DownloadProgressInfo) jsonModel;
        parseDownloadProgress(downProgress, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        DownloadProgressInfo downProgress = (DownloadProgressInfo) jsonModel;
        return buildDownloadProgressJson(downProgress, jsonObject);
    }
}

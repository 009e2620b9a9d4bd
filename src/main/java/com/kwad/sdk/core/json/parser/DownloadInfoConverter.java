/*
 * Maps all eleven fields of a DownloadInfo (five strings, three longs and three ints) to and from
 * a JSONObject. parseJson casts the model and reads every field with the opt getters, so absent
 * keys become empty strings or zero. toJson casts the model and writes only fields holding a
 * non-default value, into the passed object or a new one. Both directions mutate their arguments
 * in place.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.sdk.commercial.report.DownloadInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadInfoConverter implements JsonConverter {

    /**
     * A null object leaves every field untouched; a non-null object overwrites all eleven,
     * resetting any missing ones to "" or 0.
     */
    private static void parseDownloadInfo(DownloadInfo downloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong accept a number or a numeric string and fall back to 0 on anything
        // else, so a status of "abc" reads as 0.
        downloadInfo.status = jsonObject.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 118));
        // optString returns the text "null" for JSON null values; store an empty string instead
        downloadInfo.url = jsonObject.optString(oooOOOo0.oooOOOo0(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(downloadInfo.url)) {
            downloadInfo.url = "";
        }
        downloadInfo.packageName = jsonObject.optString(oooOOOo0.oooOOOo0(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(downloadInfo.packageName)) {
            downloadInfo.packageName = "";
        }
        downloadInfo.downloadId = jsonObject.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(downloadInfo.downloadId)) {
            downloadInfo.downloadId = "";
        }
        downloadInfo.filePath = jsonObject.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(downloadInfo.filePath)) {
            downloadInfo.filePath = "";
        }
        downloadInfo.errorMsg = jsonObject.optString(oooOOOo0.oooOOOo0(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(downloadInfo.errorMsg)) {
            downloadInfo.errorMsg = "";
        }
        // optLong truncates a fractional value such as 1024.7 to 1024, and the three long fields
        // share this rule.
        downloadInfo.totalBytes = jsonObject.optLong(oooOOOo0.oooOOOo0(new byte[]{}, 78));
        downloadInfo.downloadTime = jsonObject.optLong(oooOOOo0.oooOOOo0(new byte[]{}, 154));
        downloadInfo.startTime = jsonObject.optLong(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 108));
        downloadInfo.downloadType = jsonObject.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 12));
        downloadInfo.retryCount = jsonObject.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 161));
    }

    /**
     * Each field is written only when it differs from its default, so zero, null and empty values
     * produce no key. A DownloadInfo with status 2, retryCount 1 and nothing else yields a
     * two-entry object.
     */
    private static JSONObject buildDownloadJson(DownloadInfo downloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (downloadInfo.status != 0) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 245), downloadInfo.status);
        }
        if (downloadInfo.url != null && !downloadInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 27), downloadInfo.url);
        }
        if (downloadInfo.packageName != null && !downloadInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 176), downloadInfo.packageName);
        }
        if (downloadInfo.downloadId != null && !downloadInfo.downloadId.equals("")) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 4), downloadInfo.downloadId);
        }
        if (downloadInfo.filePath != null && !downloadInfo.filePath.equals("")) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 152), downloadInfo.filePath);
        }
        if (downloadInfo.errorMsg != null && !downloadInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 71), downloadInfo.errorMsg);
        }
        // Zero byte counts and times are omitted, and a reader using optLong turns the absent key
        // back into 0.
        if (downloadInfo.totalBytes != 0L) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 107), downloadInfo.totalBytes);
        }
        if (downloadInfo.downloadTime != 0L) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 203), downloadInfo.downloadTime);
        }
        if (downloadInfo.startTime != 0L) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 145), downloadInfo.startTime);
        }
        // A downloadType of 0 is omitted, so that value is expressed only by the key's absence.
        if (downloadInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject, oooOOOo0.oooOOOo0(new byte[]{}, 163), downloadInfo.downloadType);
        }
        if (downloadInfo.retryCount != 0) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 109), downloadInfo.retryCount);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Passing a model of another type fails here with ClassCastException before any field is
        // read.
        DownloadInfo downloadInfo = (DownloadInfo) jsonModel;
        parseDownloadInfo(downloadInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        DownloadInfo downloadInfo = (DownloadInfo) jsonModel;
        return buildDownloadJson(downloadInfo, jsonObject);
    }
}

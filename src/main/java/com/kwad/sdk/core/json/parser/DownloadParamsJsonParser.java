/*
 * Converts DownloadParams objects to and from org.json JSONObjects through the JsonConverter
 * interface. parseJson casts the model and hands it to parseFields, which reads every field with
 * the matching opt getter. toJson casts and hands off to buildJson, which writes a field only when
 * it is non-null and non-empty, non-zero, or true. Every JSON key comes from a decode call made at
 * the moment of each read or write.
 */
package com.kwad.sdk.core.json.parser;

import encrypted.strings.runtime.decode.impl.Decoder;

import com.encrypted.text.decode.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Holds no fields, so both conversions depend only on their arguments.
 */
public final class DownloadParamsJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for any JsonModel that is not a DownloadParams. A
        // null json returns early and leaves the model untouched.
        parseFields((DownloadParams) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        // Returns the object that was passed in, now filled, or a fresh object when null is
        // passed.
        return buildJson((DownloadParams) jsonModel, json);
    }

    /**
     * A key that is absent overwrites the field with the getter's default rather than keeping the
     * old value: optString gives "", optLong and optInt give 0, and optBoolean gives false.
     */
    private static void parseFields(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString yields the text "null" for JSON nulls; such values are stored as empty strings
        downloadParams.mDownloadid = json.optString(StringDecoder.decode(new byte[]{}, 39));
        if (JSONObject.NULL.toString().equals(downloadParams.mDownloadid)) {
            downloadParams.mDownloadid = "";
        }
        downloadParams.mAppName = json.optString(Decoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppName)) {
            downloadParams.mAppName = "";
        }
        downloadParams.mPkgname = json.optString(Decoder.decode(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(downloadParams.mPkgname)) {
            downloadParams.mPkgname = "";
        }
        downloadParams.mVersion = json.optString(StringDecoder.decode(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersion)) {
            downloadParams.mVersion = "";
        }
        downloadParams.mVersionCode = json.optString(Decoder.decode(new byte[]{}, 113));
        if (JSONObject.NULL.toString().equals(downloadParams.mVersionCode)) {
            downloadParams.mVersionCode = "";
        }
        // optLong also converts numeric strings, so "2048" becomes 2048. Non-numeric or missing
        // values yield 0.
        downloadParams.mAppSize = json.optLong(StringDecoder.decode(new byte[]{}, 67));
        downloadParams.mFileMd5 = json.optString(StringDecoder.decode(new byte[]{}, 212));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileMd5)) {
            downloadParams.mFileMd5 = "";
        }
        downloadParams.mFileUrl = json.optString(Decoder.decode(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(downloadParams.mFileUrl)) {
            downloadParams.mFileUrl = "";
        }
        downloadParams.mAppIcon = json.optString(Decoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(downloadParams.mAppIcon)) {
            downloadParams.mAppIcon = "";
        }
        downloadParams.mShortDesc = json.optString(StringDecoder.decode(new byte[]{}, 20));
        if (JSONObject.NULL.toString().equals(downloadParams.mShortDesc)) {
            downloadParams.mShortDesc = "";
        }
        // optInt truncates doubles, so 3.7 is stored as 3.
        downloadParams.mTaskId = json.optInt(StringDecoder.decode(new byte[]{}, 74));
        downloadParams.filePath = json.optString(StringDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(downloadParams.filePath)) {
            downloadParams.filePath = "";
        }
        // optBoolean accepts a Boolean or the string "true" or "false" in any case. Any other
        // value reads as false.
        downloadParams.requestInstallPermission = json.optBoolean(Decoder.decode(new byte[]{}, 67));
        downloadParams.downloadEnablePause = json.optBoolean(StringDecoder.decode(new byte[]{}, 37));
        // Like the other numeric fields, downloadPlace falls back to 0 when missing.
        downloadParams.downloadPlace = json.optInt(Decoder.decode(new byte[]{}, 231));
    }

    /**
     * Keys already in a supplied json are kept unless one of the writes below replaces them.
     */
    private static JSONObject buildJson(DownloadParams downloadParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String downloadId = downloadParams.mDownloadid;
        // Null and empty strings are both left out. On reading, a missing key comes back as "", so
        // a null field returns as "" and not as null.
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 184), downloadParams.mDownloadid);
        }
        String appName = downloadParams.mAppName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), downloadParams.mAppName);
        }
        String pkgName = downloadParams.mPkgname;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), downloadParams.mPkgname);
        }
        String version = downloadParams.mVersion;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), downloadParams.mVersion);
        }
        String versionCode = downloadParams.mVersionCode;
        if (versionCode != null && !versionCode.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 63), downloadParams.mVersionCode);
        }
        // A size of 0 is omitted. On parsing, the absent key turns back into 0, so the value
        // survives a round trip.
        if (downloadParams.mAppSize != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 169), downloadParams.mAppSize);
        }
        String fileMd5 = downloadParams.mFileMd5;
        if (fileMd5 != null && !fileMd5.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 196), downloadParams.mFileMd5);
        }
        String fileUrl = downloadParams.mFileUrl;
        if (fileUrl != null && !fileUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 120), downloadParams.mFileUrl);
        }
        String appIcon = downloadParams.mAppIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 196), downloadParams.mAppIcon);
        }
        String shortDesc = downloadParams.mShortDesc;
        if (shortDesc != null && !shortDesc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), downloadParams.mShortDesc);
        }
        // The same rule holds here: a task id of 0 is left out and reads back as 0.
        if (downloadParams.mTaskId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 221), downloadParams.mTaskId);
        }
        String filePath = downloadParams.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), downloadParams.filePath);
        }
        // Only true is written. A false flag has no key, and optBoolean reads that back as false.
        if (downloadParams.requestInstallPermission) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 239), downloadParams.requestInstallPermission);
        }
        if (downloadParams.downloadEnablePause) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 62), downloadParams.downloadEnablePause);
        }
        // A downloadPlace of 0 is omitted, and the parser's default restores it as 0.
        if (downloadParams.downloadPlace != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 77), downloadParams.downloadPlace);
        }
        // When the caller passed a non-null json, that same instance is changed in place and
        // returned.
        return json;
    }
}

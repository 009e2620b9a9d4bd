/*
 * Maps a PreloadConfig between JSON and its fields: a scene id string and a list of
 * ApkDownloadInfo entries. On read, each element of the JSON array goes to a new ApkDownloadInfo's
 * own parseJson, so the per-package format lives in that model's converter. On write, the scene id
 * is skipped when empty, while the list is always passed to putValue.
 */
package com.kwad.sdk.core.json.parser;

import guard.strings.runtime.codec.primary.StringDecoder;

import com.guard.strings.codec.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.g.download.ApkDownloadInfo;
import com.kwad.sdk.g.download.PreloadConfig;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((PreloadConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((PreloadConfig) model, json);
    }

    private static void readFields(PreloadConfig model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.sceneId = json.optString(StringDecoder.decode(new byte[]{}, 123));
        if (JSONObject.NULL.toString().equals(model.sceneId)) {
            model.sceneId = "";
        }
        // The list is replaced on each read, so entries from an earlier parse are dropped. When
        // the array key is missing, the list stays empty rather than null.
        model.apkInfoList = new ArrayList();
        JSONArray optJSONArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 245));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                ApkDownloadInfo apkDownloadInfo = new ApkDownloadInfo();
                // optJSONObject returns null for an entry that is not an object. A new
                // ApkDownloadInfo is still added in that case, so the list length matches the
                // array length.
                apkDownloadInfo.parseJson(optJSONArray.optJSONObject(i));
                model.apkInfoList.add(apkDownloadInfo);
            }
        }
    }

    private static JSONObject writeFields(PreloadConfig model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = model.sceneId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, SecondaryStringDecoder.decode(new byte[]{}, 18), model.sceneId);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 153), model.apkInfoList);
        return json;
    }
}

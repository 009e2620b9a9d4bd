/*
 * Maps AdMatrixInfo.SplashActionBarInfo to and from a JSONObject. A title string is handled
 * directly. A nested DownloadTexts model is read and written through its own parseJson and through
 * JsonUtils.putJsonModel, so its fields live in a sub-object under a decoded key. Reading always
 * installs a new DownloadTexts, even when the sub-object is missing.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.crypto.StringDecrypter;

import org.json.JSONObject;

public final class SplashActionBarInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readJson((AdMatrixInfo.SplashActionBarInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((AdMatrixInfo.SplashActionBarInfo) model, jSONObject);
    }

    private static void readJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        splashActionBarInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 34));
        // JSON null comes back from optString as "null" and is normalised to "", matching the
        // empty-string skip in writeJson.
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A fresh DownloadTexts is assigned before parsing, so downloadTexts is never null after a
        // read. optJSONObject passes null to parseJson when the key is missing or not an object.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecrypter.decrypt(new byte[]{}, 148)));
    }

    private static JSONObject writeJson(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (splashActionBarInfo.title != null && !splashActionBarInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 102), splashActionBarInfo.title);
        }
        // The nested model is handed to putJsonModel without the null or empty check the title
        // gets.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 231), splashActionBarInfo.downloadTexts);
        return jSONObject;
    }
}

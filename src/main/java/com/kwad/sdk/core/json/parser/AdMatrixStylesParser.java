/*
 * Maps AdMatrixInfo.Styles to JSON, where its only content is a list of MatrixTemplate entries.
 * Each array element is parsed by the parseJson of a freshly created template, and writing hands
 * the whole list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixStylesParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readStyles((AdMatrixInfo.Styles) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeStyles((AdMatrixInfo.Styles) jsonModel, jSONObject);
    }

    private static void readStyles(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject != null) {
            // The list is replaced before the array is looked up, so a missing or non-array entry
            // leaves an empty list rather than the previous one or null.
            styles.templateList = new ArrayList();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 109));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                    // optJSONObject gives null for elements that are not objects; that null is
                    // passed on unchanged.
                    matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
                    styles.templateList.add(matrixTemplate);
                }
            }
        }
    }

    private static JSONObject writeStyles(AdMatrixInfo.Styles styles, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 205), styles.templateList);
        return jSONObject;
    }
}

/*
 * Reads and writes the reportTag string of a ReportInfo through a JSONObject, casting the generic
 * model in both interface methods before delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.decoder.primary.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoParser
        implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((ReportInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((ReportInfo) model, json);
    }

    private static void parseFields(ReportInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.reportTag = json.optString(StringDecoder.decode(new byte[]{}, 97));
        // A JSON null comes back from optString as "null" and is stored as an empty tag.
        if (JSONObject.NULL.toString().equals(model.reportTag)) {
            model.reportTag = "";
        }
    }

    private static JSONObject writeFields(ReportInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null or empty tags are skipped, so a report with no tag contributes no key.
        if (model.reportTag != null && !model.reportTag.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 82), model.reportTag);
        }
        return json;
    }
}

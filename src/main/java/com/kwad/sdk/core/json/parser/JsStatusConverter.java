/*
 * Converts a JsStatusInfo's two int fields, id and status, to and from a JSONObject via the
 * JsonConverter interface. In each direction it casts the model and delegates to a private helper.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsStatusConverter implements JsonConverter {

    /**
     * A null object changes nothing; otherwise both fields are overwritten, with 0 for any key
     * that is missing or not numeric.
     */
    private static void parseJsStatusInfo(JsStatusInfo jsStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsStatusInfo.id = jsonObject.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 27));
        jsStatusInfo.status = jsonObject.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 87));
    }

    /**
     * Zero values are skipped, so an info with id 0 and status 3 produces an object holding only
     * the status key. A passed-in object is filled and returned.
     */
    private static JSONObject buildJsStatusJson(JsStatusInfo jsStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (jsStatusInfo.id != 0) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 106), jsStatusInfo.id);
        }
        if (jsStatusInfo.status != 0) {
            JsonUtils.putValue(jsonObject, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 101), jsStatusInfo.status);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        JsStatusInfo jsStatusInfo = (JsStatusInfo) jsonModel;
        parseJsStatusInfo(jsStatusInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        JsStatusInfo jsStatusInfo = (JsStatusInfo) jsonModel;
        return buildJsStatusJson(jsStatusInfo, jsonObject);
    }
}

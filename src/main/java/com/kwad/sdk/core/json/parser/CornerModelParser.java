/*
 * Converts a corner model of four double values between its fields and a JSONObject. The interface
 * methods cast the generic JsonModel to the corner type and hand it to private static helpers, so
 * a model of any other type fails with ClassCastException. Reading overwrites all four fields,
 * while writing adds only the nonzero ones.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.options.OpenOptions;

import com.guard.strings.codec.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CornerModelParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model, object);
    }

    private static void fromJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel, JSONObject json) {
        // A null object leaves the model untouched rather than resetting its corners.
        if (json != null) {
            // optDouble yields NaN for a missing or non-numeric key, so an absent corner becomes
            // NaN, not 0.
            cornerModel.topLeft = json.optDouble(OpenOptions.decode(new byte[]{}, 225));
            cornerModel.topRight = json.optDouble(StringDecoder.decode(new byte[]{}, 253));
            cornerModel.bottomRight = json.optDouble(OpenOptions.decode(new byte[]{}, 242));
            cornerModel.bottomLeft = json.optDouble(OpenOptions.decode(new byte[]{}, 216));
        }
    }

    private static JSONObject toJson(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel, JSONObject json) {
        // Callers may pass an existing object to extend; null gets a fresh one.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped, but NaN compares unequal to 0.0 and so reaches putValue.
        if (cornerModel.topLeft != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 204), cornerModel.topLeft);
        }
        if (cornerModel.topRight != 0.0d) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 248), cornerModel.topRight);
        }
        if (cornerModel.bottomRight != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 38), cornerModel.bottomRight);
        }
        if (cornerModel.bottomLeft != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), cornerModel.bottomLeft);
        }
        return json;
    }
}

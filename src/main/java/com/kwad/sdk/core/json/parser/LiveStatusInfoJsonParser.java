/*
 * Maps the two int fields of a LiveStatusInfo model onto a JSONObject and back for the
 * JsonConverter interface. The overrides cast their model and delegate to private static helpers.
 * Reading defaults absent keys to 0, and writing leaves out any field that is 0.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveStatusInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.components.core.webview.jshandler.live.LiveStatusInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.webview.jshandler.live.LiveStatusInfo) json, jSONObject);
    }

    /**
     * With a null container neither field changes, so earlier values survive. optInt also converts
     * numeric strings, and a non-numeric one gives 0.
     */
    private static void parseFields(com.kwad.components.core.webview.jshandler.live.LiveStatusInfo liveStatusInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        liveStatusInfo.showLiveStatus = jsonContainer.optInt(Decoder.decode(new byte[0], 22));
        liveStatusInfo.showLiveStyle = jsonContainer.optInt(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 18));
    }

    private static JSONObject writeFields(com.kwad.components.core.webview.jshandler.live.LiveStatusInfo liveStatusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A showLiveStatus of 2 is written as 2, while 0 adds no key at all.
        if (liveStatusInfo.showLiveStatus != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 102), liveStatusInfo.showLiveStatus);
        }
        if (liveStatusInfo.showLiveStyle != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 229), liveStatusInfo.showLiveStyle);
        }
        return json;
    }
}

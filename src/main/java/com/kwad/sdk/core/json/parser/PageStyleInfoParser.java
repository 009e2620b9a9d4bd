/*
 * Maps an ad-style integer and a page-style integer between a page style model and a JSONObject,
 * through casting interface methods that call private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.options.OpenOptions;

import com.guard.strings.codec.StringDecoder;
import com.kwad.components.core.page.style.PageStyleInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageStyleInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((PageStyleInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((PageStyleInfo) model, object);
    }

    private static void fromJson(PageStyleInfo pageStyleInfo, JSONObject json) {
        if (json != null) {
            // Both fields are overwritten; a missing key leaves 0, which is also the value toJson
            // treats as not set.
            pageStyleInfo.adStyle = json.optInt(OpenOptions.decode(new byte[]{}, 7));
            pageStyleInfo.pageStyle = json.optInt(StringDecoder.decode(new byte[]{}, 175));
        }
    }

    private static JSONObject toJson(PageStyleInfo pageStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each nonzero style gets its own key. When both styles are 0, the object comes back
        // unchanged, or empty if null was passed.
        if (pageStyleInfo.adStyle != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 176), pageStyleInfo.adStyle);
        }
        if (pageStyleInfo.pageStyle != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 236), pageStyleInfo.pageStyle);
        }
        return json;
    }
}

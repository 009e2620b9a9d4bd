/*
 * Converts TKAdLiveShopItemInfo, four string fields, to and from JSON. Each field is read with
 * optString and normalized so a JSON null becomes an empty string. Each is written only when
 * non-null and non-empty, which keeps the two sides symmetric: an empty field produces no key, and
 * a missing key reads back as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.encrypted.runtime.StringDecoder;

import encoded.text.runtime.alt.decoder.AltStringDecoder;

import org.json.JSONObject;

public final class TKAdLiveShopItemInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readShopItem((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeShopItem((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    private static void readShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        // With a null source all four fields keep their previous values.
        if (jSONObject != null) {
            tKAdLiveShopItemInfo.itemId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 211));
            // optString turns a JSON null into the text "null"; the check maps it to "", so a
            // value that is literally the word null is also cleared.
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.itemId)) {
                tKAdLiveShopItemInfo.itemId = "";
            }
            tKAdLiveShopItemInfo.imageUrl = jSONObject.optString(AltStringDecoder.decode(new byte[]{}, 138));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.imageUrl)) {
                tKAdLiveShopItemInfo.imageUrl = "";
            }
            tKAdLiveShopItemInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 123));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.title)) {
                tKAdLiveShopItemInfo.title = "";
            }
            // The price is kept as text, not parsed as a number, so its format passes through
            // unchanged.
            tKAdLiveShopItemInfo.price = jSONObject.optString(StringDecoder.decode(new byte[]{}, 77));
            if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.price)) {
                tKAdLiveShopItemInfo.price = "";
            }
        }
    }

    private static JSONObject writeShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty are both skipped, so for example an item with only a title set produces a
        // one-key object.
        if (tKAdLiveShopItemInfo.itemId != null && !tKAdLiveShopItemInfo.itemId.equals("")) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 35), tKAdLiveShopItemInfo.itemId);
        }
        if (tKAdLiveShopItemInfo.imageUrl != null && !tKAdLiveShopItemInfo.imageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 128), tKAdLiveShopItemInfo.imageUrl);
        }
        if (tKAdLiveShopItemInfo.title != null && !tKAdLiveShopItemInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 88), tKAdLiveShopItemInfo.title);
        }
        if (tKAdLiveShopItemInfo.price != null && !tKAdLiveShopItemInfo.price.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 127), tKAdLiveShopItemInfo.price);
        }
        return jSONObject;
    }
}

/*
 * Maps a live shop item to and from JSON: one int status and three strings, title, url and price.
 * Parsing uses opt accessors, so missing keys give 0 or "" instead of failing, and any string read
 * as "null" is turned into "". Serialising writes only fields that differ from those defaults,
 * into the given JSONObject or a new one.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.strings.codec.bytes.StringDecoder;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

public final class AdLiveShopInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other JsonModel type.
        WebCardRegisterLiveShopListener.AdLiveItemShopInfo shopInfo = (WebCardRegisterLiveShopListener.AdLiveItemShopInfo) object;
        parseShopInfo(shopInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        WebCardRegisterLiveShopListener.AdLiveItemShopInfo shopInfo =
                (WebCardRegisterLiveShopListener.AdLiveItemShopInfo) instance;
        return toShopInfoJson(shopInfo, jsonObject);
    }

    private static void parseShopInfo(WebCardRegisterLiveShopListener.AdLiveItemShopInfo object,
                                             JSONObject json) {
        // A null source returns at once and leaves every field as it was.
        if (json == null) {
            return;
        }
        // optInt also gives 0 for a value it cannot read as a number, so 0 cannot tell a missing
        // status from an explicit 0.
        object.status = json.optInt(StringDecoder.decode(new byte[]{}, 75));
        object.title = json.optString(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(object.title)) {
            object.title = "";
        }
        object.url = json.optString(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(object.url)) {
            object.url = "";
        }
        // price is read as text; a numeric JSON value such as 9.9 comes back as the string "9.9".
        object.price = json.optString(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(object.price)) {
            object.price = "";
        }
    }

    private static JSONObject toShopInfoJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo object,
                                                    JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A status of 0 is treated as unset and omitted.
        if (object.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 99),
                    object.status);
        }
        // Each string is written only when it is neither null nor "".
        if (object.title != null && !object.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 10), object.title);
        }
        if (object.url != null && !object.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 161), object.url);
        }
        if (object.price != null && !object.price.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 95), object.price);
        }
        return json;
    }
}

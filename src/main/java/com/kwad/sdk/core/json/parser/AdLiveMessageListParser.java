/*
 * Reads and writes a list of live-message items. parseJson creates one item per element of a JSON
 * array and hands each element to that item's own parseJson, while toJson writes the whole list
 * under a single key. The list converter reaches the item fields only through the item's
 * parseJson, and the shape of the list on output is left to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageListParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        WebCardRegisterLiveMessageListener.AdLiveMessageInfoList messageInfoList =
                (WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) object;
        parseMessageList(messageInfoList, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        WebCardRegisterLiveMessageListener.AdLiveMessageInfoList messageInfoList =
                (WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) instance;
        return toMessageListJson(messageInfoList, jsonObject);
    }

    private static void parseMessageList(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList object,
                                                JSONObject json) {
        if (json == null) {
            return;
        }
        // Whenever json is non-null a fresh list replaces the old one, so earlier items are
        // dropped and a missing or non-array key leaves an empty list rather than null.
        object.adLiveMessageInfos = new ArrayList<WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo>();
        JSONArray jsonArray = json.optJSONArray(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 130));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo itemInfo =
                        new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject returns null for an element that is not an object; that null is
                // passed on and the item is still added, so 3 array elements always give 3 items.
                itemInfo.parseJson(jsonArray.optJSONObject(i));
                object.adLiveMessageInfos.add(itemInfo);
            }
        }
    }

    private static JSONObject toMessageListJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList object,
                                                       JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The list is written with no null or empty check, unlike the item converter's fields.
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 50), object.adLiveMessageInfos);
        return json;
    }
}

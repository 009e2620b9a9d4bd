/*
 * Converts the item list of a commercial event to and from JSON. Reading replaces the list with a
 * new ArrayList and adds one named item per array element, and each item parses its own element
 * object. Writing passes the whole list to JsonUtils.putValue under a single key, with no check on
 * its contents.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.textguard.runtime.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.m.report.event.CommercialEvent;
import com.kwad.sdk.m.report.event.NamedItem;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readNamedItemList((CommercialEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeNamedItemList((CommercialEvent) jsonModel, jSONObject);
    }

    private static void readNamedItemList(CommercialEvent commercialEvent, JSONObject jSONObject) {
        // On null input the existing list is kept. Otherwise the list is replaced, even when the
        // array is absent.
        if (jSONObject == null) {
            return;
        }
        // The list is reset before the array lookup, so a missing or non-array entry leaves an
        // empty list rather than null or the previous items.
        commercialEvent.items = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 24));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                JsonParseable namedItem = new NamedItem();
                // optJSONObject returns null for an element that is not an object. The item is
                // still created and added after parseJson receives that null, so the list length
                // always equals the array length.
                namedItem.parseJson(optJSONArray.optJSONObject(i));
                ((List) commercialEvent.items).add(namedItem);
            }
        }
    }

    private static JSONObject writeNamedItemList(CommercialEvent commercialEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is passed without an emptiness check, so how a null or empty list is stored
        // depends on JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 127), commercialEvent.items);
        return jSONObject;
    }
}

/*
 * Converts a live-message item between its model object and a JSONObject. parseJson casts the
 * model and reads two string fields, userName and content, and toJson casts it and writes them
 * back. Every key is the string returned by StringDecoder.decode, and the two directions call it
 * with different arguments. Text read as the literal "null" becomes "", and null or empty text is
 * left out on output, so an empty field and a missing key look the same.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.strings.codec.bytes.StringDecoder;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;

import org.json.JSONObject;

public final class AdLiveMessageItemParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model passed in is any other JsonModel type.
        WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo messageItemInfo =
                (WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) object;
        parseMessageItem(messageItemInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo messageItemInfo =
                (WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) instance;
        return toMessageItemJson(messageItemInfo, jsonObject);
    }

    private static void parseMessageItem(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo object,
                                                JSONObject json) {
        // A null source leaves the item's current fields untouched rather than clearing them.
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key, and a JSON null arrives as the text "null", which
        // the check below turns into "" so callers see only one empty form.
        object.userName = json.optString(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(object.userName)) {
            object.userName = "";
        }
        object.content = json.optString(StringDecoder.decode(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(object.content)) {
            object.content = "";
        }
    }

    private static JSONObject toMessageItemJson(
            WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo object,
            JSONObject json) {
        // With no target a new JSONObject is created and returned; otherwise the keys are added to
        // the caller's object and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Both null and "" are skipped, so an item with userName "" and content "hi" produces one
        // key only.
        if (object.userName != null && !object.userName.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 165), object.userName);
        }
        if (object.content != null && !object.content.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 171), object.content);
        }
        return json;
    }
}

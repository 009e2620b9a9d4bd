/*
 * Copies a user profile between a RequestUserProfile model and a JSONObject, in both directions.
 * parseJson and toJson only cast the model and hand it to the static helpers, so any other
 * JsonModel type fails with a ClassCastException. Reading fills every field from its key: a
 * missing int becomes 0, and a missing or JSON-null string becomes empty. Writing adds a key only
 * when its field is non-empty or non-zero, so empty and zero values are left out rather than
 * written as defaults.
 */
package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.internal.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestUserProfile;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.runtime.cipher.StringCipher;

import org.json.JSONObject;

public final class RequestUserProfileParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseProfileFields((RequestUserProfile) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildProfileJson((RequestUserProfile) model, json);
    }

    private static void parseProfileFields(RequestUserProfile profile, JSONObject json) {
        // A null source returns at once, so the profile keeps whatever values it already had
        // instead of being cleared.
        if (json == null) return;

        profile.userId = json.optString(StringDecoder.decode(new byte[]{}, 2));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(profile.userId)) {
            profile.userId = "";
        }
        profile.userName = json.optString(StringDecoder.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(profile.userName)) {
            profile.userName = "";
        }
        // optInt returns 0 when the key is absent or not numeric, and 0 is also the value
        // buildProfileJson treats as unset.
        profile.thirdAge = json.optInt(StringCipher.decode(new byte[]{}, 240));
        profile.thirdGender = json.optInt(StringCipher.decode(new byte[]{}, 246));
        profile.thirdInterest = json.optString(StringCipher.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(profile.thirdInterest)) {
            profile.thirdInterest = "";
        }
    }

    private static JSONObject buildProfileJson(RequestUserProfile profile, JSONObject json) {
        // When the caller passes null, a fresh object is created and filled; otherwise keys are
        // added to the caller's object, which is also the return value.
        if (json == null) json = new JSONObject();
        if (profile.userId != null && !profile.userId.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 45), profile.userId);
        }
        if (profile.userName != null && !profile.userName.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 139), profile.userName);
        }
        // An age or gender that is really 0 cannot be told apart from unset, so it never reaches
        // the output.
        if (profile.thirdAge != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 13), profile.thirdAge);
        }
        if (profile.thirdGender != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 29), profile.thirdGender);
        }
        if (profile.thirdInterest != null && !profile.thirdInterest.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), profile.thirdInterest);
        }
        return json;
    }
}

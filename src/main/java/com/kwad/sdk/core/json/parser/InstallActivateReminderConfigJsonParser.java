/*
 * Converts the install-activate reminder settings, four int counts and times, between the config
 * model and a JSONObject through the JsonConverter casts. parseJson takes each value from its key,
 * or from a default parsed out of a decoded string when the key is absent or not numeric. toJson
 * passes all four values to putValue without skipping zeros.
 */
package com.kwad.sdk.core.json.parser;

import strings.guard.runtime.codec.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.protect.codec.StringCipher;

import org.json.JSONObject;

public final class InstallActivateReminderConfigJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, json);
    }

    private static void parseJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject json) {
        // A null object returns early, so the config keeps whatever values it already holds.
        if (json == null) {
            return;
        }
        // Each default is built with new Integer from decoded text before optInt runs, so text
        // that is not an integer throws NumberFormatException even when the key is present.
        config.noticeTotalCount = json.optInt(StringDecoder.decode(new byte[]{}, 12), new Integer(StringDecoder.decode(new byte[]{}, 17)).intValue());
        config.perAppNoticeCount = json.optInt(StringCipher.decode(new byte[]{}, 243), new Integer(StringCipher.decode(new byte[]{}, 195)).intValue());
        // optInt truncates fractional times, e.g. 2.7 becomes 2, and falls back to the default for
        // text that cannot be read as a number.
        config.noticeAppearTime = json.optInt(StringDecoder.decode(new byte[]{}, 182), new Integer(StringCipher.decode(new byte[]{}, 22)).intValue());
        config.noticeContinueTime = json.optInt(StringCipher.decode(new byte[]{}, 55), new Integer(StringDecoder.decode(new byte[]{}, 9)).intValue());
    }

    private static JSONObject toJson(InstallActivateReminderConfigItem.InstallActivateReminderConfig config, JSONObject json) {
        // A null target gets a new object; otherwise the caller's object is filled and returned.
        JSONObject result = json == null ? new JSONObject() : json;
        // There is no zero check, unlike the download and ImpInfo converters, so a count of 0 or a
        // negative value is passed on as it is.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 176), config.noticeTotalCount);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 8), config.perAppNoticeCount);
        JsonUtils.putValue(result, StringCipher.decode(new byte[]{}, 247), config.noticeAppearTime);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 218), config.noticeContinueTime);
        return result;
    }
}

/*
 * Loads the saved show limit from shared preferences, asks it whether a show is allowed, and
 * writes it back only when the answer is yes. If the checked key is absent, the first call records
 * a show and returns true. Otherwise the stored JSON is parsed if present, with parse failures
 * logged. The check then runs on whatever state the object holds, using the interval and maximum
 * read from AppConfigManager on each call.
 */
package com.kwad.components.core.frequency;

import runtime.support.strings.codec.impl.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.guard.runtime.decode.StringDecoder;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.log.Logger2;

import org.json.JSONObject;

public final class FrequencyPrefs {

    public static boolean checkAndUpdate(Context context) {
        // A null context returns false, so nothing is shown or saved.
        if (context == null) return false;

        SharedPreferences prefs = context.getSharedPreferences(Decoder.decode(new byte[]{}, 43), 0);

        DailyShowLimit limit = new DailyShowLimit();
        boolean result;

        if (prefs.contains(Decoder.decode(new byte[]{}, 200))) {

            String oldStr = prefs.getString(StringDecoder.decode(new byte[]{}, 4), null);

            if (!TextUtils.isEmpty(oldStr)) {
                try {
                    limit.parseJson(new JSONObject(oldStr));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }

            result = limit.shouldShow(AppConfigManager.getShowIntervalHours(), AppConfigManager.getMaxShowCount());

            String tag = StringDecoder.decode(new byte[]{}, 28);
            TextHelper.logBoolMessage(new StringBuilder(Decoder.decode(new byte[]{}, 25)), result, tag);
        } else {
            Logger2.d(Decoder.decode(new byte[]{}, 51),
                    StringDecoder.decode(new byte[]{}, 252));

            limit.recordShow();
            result = true;
        }

        // Saves only after a permitted show, because a refusal leaves the object unchanged;
        // apply() writes asynchronously.
        if (result) prefs.edit().putString(Decoder.decode(new byte[]{}, 137), limit.toJson().toString()).apply();

        return result;
    }
}

/*
 * Keeps a single ShowRecord as a JSON string in private SharedPreferences and uses it as a daily
 * frequency cap for the fullscreen ad. recordShow loads the record, either starts it, resets it
 * for a new day or increments it, then saves it. canShowFullscreen loads the same record and
 * allows a show only while the daily limit is not reached and the template-end flag is set.
 * Loading turns every failure into null, which callers treat as no shows recorded.
 */
package com.kwad.components.ad.fullscreen.record;

import textguard.core.runtime.codec.impl.Decoder;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.textguard.strings.runtime.StringDecoder;
import com.kwad.components.ad.fullscreen.config.FullscreenFrequencyConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class ShowRecordHelper {
    private static void saveRecord(Context context, ShowRecord record) {
        // A null context or record writes nothing and only logs.
        if (context != null && record != null) {
            String json = record.toJson().toString();
            // Mode 0 is the private mode; apply() writes asynchronously, so an immediate reload in
            // the same process still sees the in-memory value.
            context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 98), 0).edit().putString(StringDecoder.decode(new byte[]{}, 104), json).apply();
        } else {
            Logger2.d(StringDecoder.decode(new byte[]{}, 236), Decoder.decode(new byte[]{}, 60));
        }
    }

    public static boolean canShowFullscreen(Context context, AdTemplate adTemplate) {
        ShowRecord record = loadRecord(context);
        boolean flag;
        // A null record, meaning none stored or an unreadable one, never blocks; with a limit of
        // 5, a stored count of 5 blocks.
        if (record != null && record.reachedLimit(FullscreenFrequencyConfig.getDailyShowLimit())) {
            flag = false;
        } else {
            flag = true;
        }

        boolean flag2 = LiveAdHelper.isTemplateEndEnabled(adTemplate);
        // Both checks must pass, so an ad under the limit is still refused when template-end is
        // disabled.
        return flag && flag2;
    }

    public static void recordShow(Context context) {
        ShowRecord record = loadRecord(context);
        long now = System.currentTimeMillis();
        // No record starts at one. A record from another day is reset to now with a count of one.
        // A same-day record is incremented, e.g. 3 becomes 4.
        if (record == null) {
            record = new ShowRecord(now, 1);
        } else if (!record.isSameDay(now)) {
            record.showTime = now;
            record.showCount = 1;
        } else {
            record.showCount += 1;
        }

        saveRecord(context, record);
    }

    @Nullable
    private static ShowRecord loadRecord(Context context) {
        if (context == null) {
            return null;
        } else {
            SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 207), 0);

            try {
                // A missing or malformed stored value makes parsing throw; the exception is logged
                // and null is returned.
                String json = preferences.getString(Decoder.decode(new byte[]{}, 100), null);
                JSONObject object = new JSONObject(json);
                ShowRecord record = new ShowRecord();
                record.parseJson(object);
                return record;
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
                return null;
            }
        }
    }
}

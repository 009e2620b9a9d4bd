/*
 * Serializes three int counters of a play-stats model to JSON and back. The interface methods cast
 * the model to PlayStats and call the private static helpers. Reading needs a non-null object to
 * do anything, while writing accepts null and creates a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.options.OpenOptions;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.stats.PlayStats;

import org.json.JSONObject;

public final class PlayStatsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((PlayStats) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((PlayStats) model, object);
    }

    private static void fromJson(PlayStats playStats, JSONObject json) {
        if (json != null) {
            // Each counter reads as 0 when its key is missing, so a partial object leaves the
            // other counters at zero.
            playStats.primaryCount = json.optInt(StringDecoder.decode(new byte[]{}, 60));
            playStats.secondaryCount = json.optInt(StringDecoder.decode(new byte[]{}, 202));
            playStats.tertiaryCount = json.optInt(StringDecoder.decode(new byte[]{}, 18));
        }
    }

    private static JSONObject toJson(PlayStats playStats, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Counters are checked one by one; for example, counts 5, 0 and 2 produce only the first
        // and third keys.
        if (playStats.primaryCount != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 5), playStats.primaryCount);
        }
        if (playStats.secondaryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 68), playStats.secondaryCount);
        }
        if (playStats.tertiaryCount != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 113), playStats.tertiaryCount);
        }
        return json;
    }
}

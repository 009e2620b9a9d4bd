/*
 * Converts a LiveStatusInfo, a set of live-stream counters, durations and their display strings,
 * to and from a JSONObject. parseJson fills the model in place and turns missing numbers into 0
 * and missing or JSON-null strings into "". toJson writes each nonzero number and non-empty string
 * into the supplied object or a new one. Omitted fields parse back to those same defaults, so a
 * write followed by a read restores the model, except that a null string comes back as "".
 */
package com.kwad.sdk.core.json.parser;

import strings.codec.runtime.shared.core.Decoder;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.live.LiveStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link LiveStatusInfo}; zero numbers and empty strings are left out when writing.
 */
public final class LiveInfoHandler implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        LiveStatusInfo liveStatusInfo = (LiveStatusInfo) jsonModel;
        // A null object leaves every field as it was rather than resetting it to defaults.
        if (jSONObject == null) {
            return;
        }
        liveStatusInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 246));
        liveStatusInfo.totalWatchingDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 217));
        liveStatusInfo.watchingUserCount = jSONObject.optInt(Decoder.decode(new byte[]{}, 190));
        // The display counts are kept as strings next to the raw int counts; a JSON null here
        // reads as the text "null", which the next check clears to "".
        liveStatusInfo.displayWatchingUserCount = jSONObject.optString(StringDecoder.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayWatchingUserCount)) {
            liveStatusInfo.displayWatchingUserCount = "";
        }
        liveStatusInfo.liveDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 76));
        liveStatusInfo.likeUserCount = jSONObject.optInt(Decoder.decode(new byte[]{}, 81));
        liveStatusInfo.displayLikeUserCount = jSONObject.optString(Decoder.decode(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(liveStatusInfo.displayLikeUserCount)) {
            liveStatusInfo.displayLikeUserCount = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        LiveStatusInfo liveStatusInfo = (LiveStatusInfo) jsonModel;
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int i = liveStatusInfo.status;
        // Zero is treated as unset: a status of 0 is never written, so a reader cannot tell it
        // apart from an absent key and gets 0 back from optInt.
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 83), i);
        }
        long j = liveStatusInfo.totalWatchingDuration;
        if (j != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 166), j);
        }
        int i2 = liveStatusInfo.watchingUserCount;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 158), i2);
        }
        String str = liveStatusInfo.displayWatchingUserCount;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 8), liveStatusInfo.displayWatchingUserCount);
        }
        long j2 = liveStatusInfo.liveDuration;
        if (j2 != 0) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 91), j2);
        }
        int i3 = liveStatusInfo.likeUserCount;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 77), i3);
        }
        String str2 = liveStatusInfo.displayLikeUserCount;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 194), liveStatusInfo.displayLikeUserCount);
        }
        return jSONObject2;
    }
}

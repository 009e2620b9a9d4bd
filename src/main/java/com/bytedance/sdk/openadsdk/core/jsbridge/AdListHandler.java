/*
 * Builds the synchronous reply that hands a page the current ad plus a short list of extra ad
 * items. The registered ad is serialized into one array and up to three of the registered items
 * into another. Each array is wrapped in its own object, and both objects are nested under a
 * single outer key in the returned object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import textguard.runtime.codec.strings.base.Decoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stringvault.codec.util.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListHandler extends SyncMethod<JSONObject, JSONObject> {
    private AdInfo2 ad;
    /**
     * Extra items supplied at registration; the reply reads at most the first three of them.
     */
    private List<JSONObject> items;

    public AdListHandler(AdInfo2 ad, List<JSONObject> items) {
        this.ad = ad;
        this.items = items;
    }

    public static void register(RequestExecutor requestExecutor, AdInfo2 ad, List<JSONObject> items) {
        requestExecutor.register(StringDecoder.decode(new byte[]{},142), new AdListHandler(ad, items));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext request) throws Exception {
        JSONObject result = new JSONObject();
        // A missing count key yields 3 through optInt's default. Null params yield -1, which the
        // check below also turns into 3.
        int num = params != null ? params.optInt(Decoder.decode(new byte[]{},211), 3) : -1;

        // a negative count falls back to the default of 3
        if (num < 0) {
            num = 3;
        }

        JSONObject feed = new JSONObject();
        JSONArray data = new JSONArray();
        // The ad is serialized without a null check, so a non-null ad is expected at registration.
        data.put(ad.toJson());
        feed.put(StringDecoder.decode(new byte[]{},142), data);
        result.put(Decoder.decode(new byte[]{},181), feed);

        JSONArray ads = new JSONArray();
        if (this.items != null && this.items.size() > 0) {
            // The count is the smallest of the requested number, the list size and 3. Asking for 5
            // with 4 items gives 3, asking for 2 gives 2, and asking for 0 puts no items.
            int count = Math.min(num > this.items.size() ? this.items.size() : num, 3);
            for (int i = 0; i < count; i++) {
                ads.put(i, this.items.get(i));
            }

        }
        JSONObject adFeed = new JSONObject();
        adFeed.put(StringDecoder.decode(new byte[]{},7), ads);
        result.put(StringDecoder.decode(new byte[]{},251), adFeed);

        JSONObject resultData = new JSONObject();
        // The whole result is wrapped once more, so the caller reads every entry one level down.
        resultData.put(Decoder.decode(new byte[]{},160), result);

        return resultData;
    }
}

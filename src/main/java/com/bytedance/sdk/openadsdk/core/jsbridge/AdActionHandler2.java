/*
 * Serves JavaScript bridge calls that pause, re-index or resume one ad model, picking the branch
 * by an action string fixed when each handler is registered. The model is held weakly, so calls
 * return an empty JSON object once it has been collected. A requested index passes through
 * clampIndex before use and is echoed back with a status code.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import obfuscation.runtime.strings.codec.impl.Decoder;

import com.stringcipher.runtime.text.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.MethodHandler;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdActionHandler2 extends MethodHandler<JSONObject,JSONObject> {

    private final WeakReference<AdModel> adRef;
    private final String action;

    public AdActionHandler2(AdModel adRef, String action) {
        this.adRef = new WeakReference<>(adRef);
        this.action = action;
    }

    /**
     * Registers three handlers on the executor, each pairing a method name with its own action
     * string, all sharing one model.
     */
    public static void register(RequestExecutor executor, AdModel adRef) {
        executor.register(
                Decoder.decode(new byte[]{}, 25),
                new AdActionHandler2(adRef, Decoder.decode(new byte[]{}, 154))
        );
        executor.register(
                Decoder.decode(new byte[]{}, 25),
                new AdActionHandler2(adRef, StringDecoder.decode(new byte[]{}, 156))
        );
        executor.register(
                StringDecoder.decode(new byte[]{}, 68),
                new AdActionHandler2(adRef, StringDecoder.decode(new byte[]{}, 153))
        );
    }

    @Override
    public JSONObject invoke(JSONObject args, CallContext session) throws Exception {
        JSONObject output = new JSONObject();
        if (adRef.get() == null) {
            return output;
        }

        AdModel adProvider = adRef.get();
        AdInfo2 adInfo = adProvider.getAdInfo();

        if (action.equals(Decoder.decode(new byte[]{}, 172))) {
            adProvider.pause();
        } else if (action.equals(Decoder.decode(new byte[]{}, 76))) {
            try {
                // A missing status key defaults to 1, so absence counts as success and any other
                // number as failure.
                boolean success = args.optInt(StringDecoder.decode(new byte[]{}, 95), 1) == 1;
                // A missing index defaults to -1, which clampIndex turns into the maximum count.
                int toIndex = clampIndex(adInfo, args.optInt(StringDecoder.decode(new byte[]{}, 210), -1));

                if (success) {
                    adProvider.setIndex(toIndex);
                }

                // The clamped index is reported even on failure, when it was not applied; the code
                // is 0 on success, -1 otherwise.
                output.put(StringDecoder.decode(new byte[]{}, 99), success ? 0 : -1);
                output.put(StringDecoder.decode(new byte[]{}, 163), toIndex);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
        } else if (action.equals(Decoder.decode(new byte[]{}, 6))) {
            adProvider.resume();
        }

        return output;
    }

    // Limits the index to the ad's maximum count (a negative index takes that count); 0 when the config check is true.
    public static int clampIndex(AdInfo2 adInfo, int toIndex) {
        // A null ad info gives maxCount 0, so any non-negative index clamps to 0.
        int maxCount = (adInfo != null) ? adInfo.getMaxCount() : 0;
        // Example with maxCount 5: index -1 becomes 5 and index 7 becomes 5 through min. With
        // maxCount -2, index 3 stays 3 and index -1 becomes 0.
        if (toIndex < 0 || maxCount < 0) {
            if (toIndex < 0) {
                toIndex = (maxCount >= 0) ? maxCount : 0;
            }
        } else {
            toIndex = Math.min(toIndex, maxCount);
        }

        return GlobalAdConfig.isRewardEnabled(adInfo) ? 0 : toIndex;
    }
}

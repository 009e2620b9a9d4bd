/*
 * Answers a synchronous bridge call with a JSON snapshot of an ad's live-related state. Ad data
 * and card fields come from the call's parameters when present, otherwise from the AdInfo2 given
 * at registration. The reply combines them with plugin and live status read from the LiveManager
 * singleton. Any failure is logged, and whatever entries were already put are still returned.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import textguard.runtime.codec.strings.base.Decoder;

import androidx.annotation.NonNull;

import com.stringvault.codec.util.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.check.LiveLinkChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdDataInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;

import org.json.JSONObject;

public class AdInfoHandler extends SyncMethod<JSONObject, JSONObject> {

    /**
     * Fallback source for both the card item and the ad data when the call's parameters do not
     * carry them.
     */
    private AdInfo2 adInfo;

    public AdInfoHandler(AdInfo2 adInfo) {
        this.adInfo = adInfo;
    }

    public static void register(RequestExecutor requestExecutor, AdInfo2 adInfo) {
        requestExecutor.register(StringDecoder.decode(new byte[]{},229), new AdInfoHandler(adInfo));
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext request) throws Exception {
        JSONObject result = new JSONObject();

        try {
            AdItem adBusiness = null;
            AdDataInfo adDataInfo = null;
            if (params != null) {
                // AdDataInfo.parse receives whatever optJSONObject returns, which is null when the
                // key is missing or does not hold an object.
                adDataInfo = AdDataInfo.parse(params.optJSONObject(Decoder.decode(new byte[]{},18)));

                JSONObject cardBase = params.optJSONObject(StringDecoder.decode(new byte[]{},155));
                if (cardBase != null) {
                    adBusiness = new AdItem(cardBase);
                }
            }

            // Parameters take precedence, so the registered ad item is used only when no card
            // object was sent.
            if (adBusiness == null && adInfo != null) {
                adBusiness = adInfo.getAdItem();
            }

            if (adDataInfo == null) {
                adDataInfo = adInfo.getAdDataInfo();
            }

            // The visibility flag is put as false, not left out, when no ad data could be found.
            result.put(Decoder.decode(new byte[]{},150), adDataInfo != null && adDataInfo.isVisible());
            result.put(Decoder.decode(new byte[]{},140), LiveLinkChecker.hasLiveScheme(adBusiness));
            result.put(StringDecoder.decode(new byte[]{},202), LiveManager.getInstance().getPluginStatus() == 2);

            // The switch is reported open only when both conditions hold: the ad data is enabled
            // and LiveManager's live status is 2. The live status is read only after the enabled
            // check passes.
            boolean isLiveSwitchOpen = adDataInfo != null && adDataInfo.isEnabled();
            if (isLiveSwitchOpen) {
                isLiveSwitchOpen = LiveManager.getInstance().getLiveStatus() == 2;
            }
            result.put(Decoder.decode(new byte[]{},240), isLiveSwitchOpen);

            JSONObject liveInfo = new JSONObject();
            // Without ad data the nested info object is still added to the result, just empty.
            if (adDataInfo != null) {
                liveInfo.put(Decoder.decode(new byte[]{},182), adDataInfo.getDescription());
                liveInfo.put(StringDecoder.decode(new byte[]{},191), adDataInfo.getTitle());
            }
            result.put(Decoder.decode(new byte[]{},63), liveInfo);

        } catch (Throwable t) {
            // Catching Throwable keeps every failure away from the page; the log line appends the
            // exception's message to a fixed prefix.
            LogUtils.e(StringDecoder.decode(new byte[]{},10), new StringBuilder(StringDecoder.decode(new byte[]{},213)).append(t.getMessage()).toString());
        }

        return result;
    }
}

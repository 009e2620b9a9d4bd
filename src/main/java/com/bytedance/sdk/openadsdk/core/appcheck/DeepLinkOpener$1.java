/*
 * Handles the link service's reply for requests made through requestDeepLink. A non-empty link is
 * not launched here; it goes to AppInstallChecker together with the secondary value, the ad, the
 * fallback name and the confirmation flag. Errors and empty links take the inherited onError path,
 * which resets the config state and reports failure.
 */
package com.bytedance.sdk.openadsdk.core.appcheck;

import com.obfuscation.strings.util.StringDecoder;
import stringcrypt.runtime.codec.bytes.decode.TextDecoder;

import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.core.settings.AdConfig;

import org.json.JSONObject;

public class DeepLinkOpener$1 extends DeepLinkOpener.DeepLinkListener {

    public final DeepLinkOpener deepLinkOpener;

    public final DeepLinkOpener.OpenCallback openCallback;

    public DeepLinkOpener$1(DeepLinkOpener deepLinkManager, DeepLinkOpener.OpenCallback openCallback,
                            AdConfig adModel, Toast toast, DeepLinkOpener.OpenCallback openCallback2) {
        // A qualified super call is needed because DeepLinkListener is an inner class of
        // DeepLinkOpener; the outer instance is also kept for the static accessors below.
        deepLinkManager.super(openCallback, adModel, toast);
        this.deepLinkOpener = deepLinkManager;
        this.openCallback = openCallback2;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        String dlUrl = jSONObject.optString(TextDecoder.decode(new byte[]{}, 233));
        String secondaryUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 58));
        if (!TextUtils.isEmpty(dlUrl)) {
            // Cancels whichever toast the opener holds when the reply arrives before handing the
            // link over.
            if (DeepLinkOpener.getToast(deepLinkOpener) != null) {
                DeepLinkOpener.getToast(deepLinkOpener).cancel();
            }
            AppInstallChecker.getInstance().reportDisplay(DeepLinkOpener.getAd(deepLinkOpener), dlUrl, secondaryUrl, openCallback,
                    DeepLinkOpener.getFallbackName(deepLinkOpener), DeepLinkOpener.getConfirmRequired(deepLinkOpener));
        } else {
            // Code 605 goes to the inherited onError, which sets the config state to 0 and calls
            // onFailure.
            onError(605, TextDecoder.decode(new byte[]{}, 119));
        }
    }

}

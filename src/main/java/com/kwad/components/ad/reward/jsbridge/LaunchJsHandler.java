/*
 * Bridge handler that picks where a reward ad goes next from the page's showPlayable flag. The
 * constructor copies the presenter's ad template and keeps the context and presenter. handle
 * parses LaunchData, then either finishes through the presenter helper with a delay or opens the
 * ad web page with the stored context and template. onDestroy clears all three references, so a
 * message after it passes nulls on.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import org.json.JSONObject;

public final class LaunchJsHandler implements ScriptHandler {
    private AdTemplate adTemplate;
    private Context context;
    private RewardPresenter presenter;

    @KsJson
    public static class LaunchData extends JsonParseable {
        public boolean showPlayable;
    }

    public LaunchJsHandler(Context context2, RewardPresenter rewardPresenter) {
        this.context = context2;
        // Reads mAdTemplate at once, so a null presenter throws here.
        this.adTemplate = rewardPresenter.mAdTemplate;
        this.presenter = rewardPresenter;
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 179);
    }

    @Override
    public final void onDestroy() {
        this.presenter = null;
        this.context = null;
        this.adTemplate = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            LaunchData launchData = new LaunchData();
            launchData.parseJson(jSONObject);
            // Parse or launch failures are logged and swallowed, and the callback is never
            // answered.
            launchTarget(launchData);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    private void launchTarget(LaunchData launchData) {
        // true finishes through the helper with a delay; false opens the web page with the stored
        // template.
        if (launchData.showPlayable) {
            RewardPresenterHelper.finishWithDelay(this.presenter);
        } else {
            AdWebViewActivityProxy.launch(this.context, this.adTemplate);
        }
    }
}

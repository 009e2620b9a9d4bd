/*
 * Opens the landing page when script code asks for it. handle looks for an embedded ad template in
 * the JSON payload. If one parses with ad info entries, it is shown; otherwise the template given
 * at construction is used. Either way the template is flagged to force the landing-page jump and
 * launched on the host view's Context, and success is reported with no data.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.landing.launch.LandingPageLauncher;
import com.kwad.components.core.landing.launch.LandingPageLauncher.LandingPageParams;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.protect.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class LandingPageHandler implements ScriptHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 162);
    }

    /**
     * Supplies the Context for the launch through its host view.
     */
    public final JsContext bridgeHost;

    /**
     * Fallback that is shown when the payload has no usable embedded template.
     */
    private AdTemplate mAdTemplate;

    public LandingPageHandler(@NonNull JsContext bridgeHost, @NonNull AdTemplate adTemplate) {
        this.bridgeHost = bridgeHost;
        mAdTemplate = adTemplate;
    }

    @Override
    public final void handle(String jsonStr, @NonNull ResponseCallback respCall) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            AdTemplate downloadInfoTemplate = new AdTemplate();
            // The nested template arrives as a JSON string field, so it is parsed in two steps:
            // read as a string, then parsed into its own JSONObject.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, 61))) {
                String adTemplateJSONString = jsonObject.getString(TextDecoder.decode(new byte[]{}, 221));
                JSONObject adTemplateJSON = new JSONObject(adTemplateJSONString);
                downloadInfoTemplate.parseJson(adTemplateJSON);
            }
            // The choice rests on the ad info count: an embedded template with at least one entry
            // is shown, and zero entries fall back to mAdTemplate.
            if (downloadInfoTemplate.adInfoList.size() != 0) {
                showLandingPage(downloadInfoTemplate);
            } else {
                showLandingPage(mAdTemplate);
            }
            // Reached only when the launch did not throw; any exception is logged and no callback
            // is made.
            respCall.onSuccess(null);
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }

    }

    @Override
    public final void onDestroy() {

    }

    /**
     * Sets mIsForceJumpLandingPage on the given template itself, so after a fallback launch
     * mAdTemplate keeps the flag set. The launch uses scene type 1, auto finish, a title bar and
     * setNewPage(false).
     */
    private void showLandingPage(AdTemplate downloadInfoTemplate) {
        //强制展示【落地页】
        downloadInfoTemplate.mIsForceJumpLandingPage = true;
        LandingPageLauncher.launch(new LandingPageParams(bridgeHost.hostView.getContext()).setAdTemplate(downloadInfoTemplate)
                .setSceneType(1).setAutoFinish(true).setShowTitleBar(true).setNewPage(false));
    }
}

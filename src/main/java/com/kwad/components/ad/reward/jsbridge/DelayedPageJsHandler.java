/*
 * Action handler for a reward page that takes over one kind of web action and hands it to the
 * reward presenter after a fixed delay. Every other action falls through to the base
 * JsActionHandler. The presenter is held weakly; once it is gone, nothing is taken over and log
 * timestamps fall back to the duration given at construction. Action logs go through
 * RewardLogHelper, and each gets the presenter's play duration as its timestamp when the presenter
 * is available.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.encoded.text.decoder.StringDecoder;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.statusbar.RewardLogHelper;
import com.kwad.components.core.webview.jshandler.JsActionHandler;
import com.kwad.sdk.core.adlog.track.AdLogBuilder2;
import com.kwad.sdk.core.config.AppConfigManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class DelayedPageJsHandler extends JsActionHandler {
    private String pageId;
    private WeakReference<RewardPresenter> pageRef;
    /**
     * -1 means no fallback; only positive values are ever written into logs.
     */
    private long fallbackDuration = -1;

    public DelayedPageJsHandler(RewardPresenter rewardPresenter, String str, long j, JsContext jsContext) {
        super(jsContext);
        this.pageId = str;
        this.fallbackDuration = j;
        if (rewardPresenter != null) {
            this.pageRef = new WeakReference<>(rewardPresenter);
        }
    }

    /**
     * True only when the data parses as JSON and its decoded-key integer equals 18. Unparseable
     * data gives false, and so does a missing field, because optInt returns 0.
     */
    private static boolean isRewardAction(String str) {
        try {
            if (new JSONObject(str).optInt(StringDecoder.decode(new byte[]{}, 170)) == 18) {
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    @Override // com.kwad.components.core.webview.jshandler.JsActionHandler
    public final void reportAdAction(boolean z, AdTemplate adTemplate, @Nullable JSONObject jSONObject, @Nullable AdLogBuilder2 adLogBuilder2) {
        // The incoming JSON extra is dropped and null is passed in its place.
        RewardLogHelper.logRewardAction(z, adTemplate, null, adLogBuilder2);
    }

    // Hands action 140 over to the presenter after a delay; returns true when it was taken over.
    private boolean handlePlayAction(JsActionHandler.JsActionParams jsActionParams) {
        // All three checks must pass: action type 140, the delayed-action switch in config, and
        // the reward-action payload check.
        if (jsActionParams.getActionType() != 140 || !AppConfigManager.isDelayedActionEnabled() || !isRewardAction(jsActionParams.getData())) {
            return false;
        }
        if (this.pageRef != null && this.pageRef.get() != null) {
            final RewardPresenter rewardPresenter = this.pageRef.get();
            // After 1500 ms on the UI thread the presenter receives the page id, and the base
            // handler never sees this action.
            ThreadUtils.runOnUiThreadDelay(new BackgroundTask() {
                @Override
                public final void doTask() {
                    rewardPresenter.handleDelayedAction(DelayedPageJsHandler.this.pageId);
                }
            }, 1500L);
            return true;
        }
        // If the presenter has been cleared, the action is not taken over and goes to base
        // handling.
        return false;
    }

    @Override
    public final void handleAction(@NonNull JsActionHandler.JsActionParams jsActionParams) {
        if (!handlePlayAction(jsActionParams)) {
            super.handleAction(jsActionParams);
        }
    }

    @Override
    public final void fillLogParams(AdLogBuilder2 adLogBuilder2) {
        super.fillLogParams(adLogBuilder2);
        if (this.pageRef != null && this.pageRef.get() != null) {
            // Example: with a live presenter the timestamp is its player's play duration. With the
            // presenter gone and fallbackDuration 3000, it is 3000. With -1, whatever
            // super.fillLogParams set stays.
            adLogBuilder2.setTimestamp(this.pageRef.get().videoPlayer.getPlayDuration());
        } else if (this.fallbackDuration > 0) {
            adLogBuilder2.setTimestamp(this.fallbackDuration);
        }
    }
}

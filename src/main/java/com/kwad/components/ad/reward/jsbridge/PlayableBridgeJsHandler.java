/*
 * Tachikoma handler that relays page-load status from the presenter's playable controller to the
 * page. The constructor registers itself as a page-load listener when a controller exists. Each
 * status is pushed with notifyJs, and onDestroy unregisters and clears the reference.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.tachikoma.handler.BaseTachikomaHandler;

public final class PlayableBridgeJsHandler extends BaseTachikomaHandler implements JsPageLoadHandler.Listener {
    @Nullable
    private PlayableController playable;

    public PlayableBridgeJsHandler(RewardPresenter rewardPresenter) {
        // May be null; then no listener is registered and onDestroy has nothing to undo.
        this.playable = rewardPresenter.playableController;
        if (this.playable != null) {
            this.playable.addPageLoadListener(this);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 253);
    }

    @Override
    public final void onPageLoadStatus(JsPageLoadHandler.JsStatusResult jsStatusResult) {
        notifyJs(jsStatusResult);
    }

    @Override
    public final void onDestroy() {
        // Base cleanup runs first, then the listener is removed so the controller holds no
        // reference to this handler.
        super.onDestroy();
        if (this.playable != null) {
            this.playable.removePageLoadListener(this);
            this.playable = null;
        }
    }
}

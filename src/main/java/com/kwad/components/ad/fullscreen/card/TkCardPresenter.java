package com.kwad.components.ad.fullscreen.card;

import shield.runtime.strings.core.impl.StringDecoder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.PlayableListenerManager;
import com.kwad.components.ad.reward.listener.PlayableHandler;
import com.kwad.components.ad.reward.listener.PlayableStateListener;
import com.kwad.components.ad.reward.monitor.TkRenderMonitor;
import com.kwad.components.ad.reward.presenter.tachikoma.TkBasePresenter;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.mvp.BaseCallerContext;

public final class TkCardPresenter extends TkBasePresenter {
    private FrameLayout tkContainer;
    private PlayableStateListener visibilityListener = new PlayableStateListener() {
        @Override
        public final void onPlayableShow() {
            tkContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onPlayableHide() {
            tkContainer.setVisibility(View.INVISIBLE);
        }

        @Override
        public final void onPlayableSourceChanged(PlayableSource source, @Nullable PlayableHandler playabler) {
        }
    };

    @Override
    public final void onCreate() {
        super.onCreate();
        tkContainer = (FrameLayout) findViewById(R.id.ksad_js_full_card);
    }

    @Override
    public final void onBind() {
        super.onBind();
        callerContext.tkCardEnabled = true;
        PlayableListenerManager.getInstance().addListener(visibilityListener);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        PlayableListenerManager.getInstance().removeListener(visibilityListener);
    }

    @Override
    public final void onRenderFailed(TKRenderFailReason reason) {
        super.onRenderFailed(reason);
        TkRenderMonitor.reportRenderFail(mAdTemplate, reason);
        tkContainer.setVisibility(View.GONE);
        callerContext.tkCardEnabled = false;
    }

    @Override
    public final FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public final String getTkTemplateId() {
        return LiveAdHelper.getTkTemplateId(((BaseCallerContext) callerContext).mAdTemplate);
    }

    @Override
    public final String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 75);
    }
}

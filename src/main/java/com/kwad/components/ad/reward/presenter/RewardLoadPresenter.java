/*
 * Requests aggregate ads for the bound template's scene and relays the loader's callbacks to the
 * listeners held by callerContext. On bind it reads the local-cache preload flag and starts a load
 * only when that flag is set and the template has a scene, passing itself as the listener. Load
 * results go on only when the first ad is a live ad, after its cache entry is stored. Errors and
 * request results go on without that filter.
 */
package com.kwad.components.ad.reward.presenter;

import shield.runtime.strings.codec.core.Decoder;
import ad.text.format.TextHelper;

import androidx.annotation.Nullable;

import com.kwad.components.core.scene.SceneLoader;
import com.kwad.components.core.loader.LoadedAd;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.LiveAdHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;

/**
 * 负责广告请求并分发加载结果的逻辑
 */
public final class RewardLoadPresenter extends RewardPresenter implements SceneLoader.LoadListener {
    @Override
    public final void onBind() {
        super.onBind();
        // The flag is read once per bind. When it is false, no load is started, so this presenter
        // receives none of the callbacks below for that bind.
        boolean loadForm = com.kwad.sdk.core.local.LocalAdCache.isPreloadEnabled();
        String tag = com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 161);
        TextHelper.logBoolMessage(
                new StringBuilder(Decoder.decrypt(new byte[]{}, 122))
                , loadForm, tag);
        SceneImpl sceneImpl = mAdTemplate.mAdScene;
        // Passing this registers the presenter as the receiver of onAdsLoaded, onError and
        // onRequestResult for this load.
        if (sceneImpl != null && loadForm) SceneLoader.loadAggregateAds(sceneImpl, this);
    }

    @Override
    public final void onAdsLoaded(@Nullable List<LoadedAd> proxies) {
        // A null or empty result stops here, so listeners get neither a load nor an error
        // callback.
        if (proxies == null || proxies.size() == 0) {
            return;
        }
        Logger2.d(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 255),
                new StringBuilder(Decoder.decrypt(new byte[]{}, 142))
                        .append(proxies.size())
                        .toString());
        // Only the first ad decides the live check: for [live, non-live] the whole list is
        // forwarded, and for [non-live, live] nothing is forwarded.
        AdTemplate adTemplate = proxies.get(0).getAdTemplate();
        boolean isLiveAd = LiveAdHelper.isLiveAd(adTemplate);
        List<SceneLoader.LoadListener> value = callerContext.getLoadListeners();
        if (isLiveAd) {
            // The cache entry is written before the listener loop, so it is stored even when there
            // are no listeners.
            com.kwad.sdk.core.local.LocalAdCache.put(LiveAdHelper.getCacheKey(adTemplate), LiveAdHelper.getCacheValue(adTemplate));
            if (value != null) {
                for (SceneLoader.LoadListener listener : value) {
                    listener.onAdsLoaded(proxies);
                }
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        // A null listener list skips forwarding; otherwise every listener gets the same code and
        // message.
        List<SceneLoader.LoadListener> value = callerContext.getLoadListeners();
        if (value != null) {
            for (SceneLoader.LoadListener listener : value) {
                listener.onError(errorCode, errorMsg);
            }
        }
    }

    @Override
    public final void onRequestResult(int requestCode) {
        List<SceneLoader.LoadListener> value = callerContext.getLoadListeners();
        if (value != null) {
            for (SceneLoader.LoadListener listener : value) {
                listener.onRequestResult(requestCode);
            }
        }
    }
}

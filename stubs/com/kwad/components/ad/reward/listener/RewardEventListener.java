// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.listener;

/** What the reward page tells its listeners: ad events, play state, template updates, skips and the playable. */
public interface RewardEventListener {
    void onPlayStatusChanged();
    void handleAdEvent(com.kwad.sdk.core.webview.bridge2.AdTemplateInfo adTemplateInfo);
    void onTemplateUpdate(com.kwad.sdk.core.response.model.AdTemplate adTemplate);
    void onSkipToEnd(com.kwad.components.core.webview.tachikoma.model.TKStatusModel statusModel);
    void onPlayableStart(com.kwad.components.core.playable.PlayableSource source, PlayEndInfo info);
    void showCardIfNotFailed();
}

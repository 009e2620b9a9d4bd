// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.listener;

public interface RewardEventListener {
    void onShow();
    android.widget.FrameLayout getTKContainer();
    String getTKReaderScene();
    String getTkTemplateId();
    void onCreate();
    void onPlayStatusChanged();
    void onUnbind();
    void handleAdEvent(com.kwad.sdk.core.response.base.JsonParseable adTemplateInfo);
    void onAdsLoaded(java.util.List resultDataList);
    void onRenderFail(com.kwad.components.core.webview.tachikoma.TKRenderFailReason failReason);
    void onTemplateUpdate(com.kwad.sdk.core.response.model.AdTemplate adTemplate);
    void onError(int code, String msg);
    void registerHandlers(com.kwad.sdk.components.HandlerRegistry registry, com.kwad.sdk.core.webview.JsContext jsContext);
    void onSkipToEnd(com.kwad.components.core.webview.tachikoma.model.TKStatusModel statusModel);
    void onWebClosed(com.kwad.sdk.commercial.model.WebCloseStatus closeStatus);
    void onRequestResult(int adNumber);
    void onPlayableStart(com.kwad.components.core.playable.PlayableSource source, com.kwad.components.ad.reward.listener.PlayEndInfo info);
    void showCardIfNotFailed();
    void handleAdEvent(com.kwad.sdk.core.webview.bridge2.AdTemplateInfo adTemplateInfo);
}

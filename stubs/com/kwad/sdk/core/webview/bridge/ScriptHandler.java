// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.bridge;

public interface ScriptHandler {
    String getKey();
    void bindCallback(String type, com.kwad.sdk.core.webview.bridge.ResponseCallback callback);
    void onDestroy();
    void onRewardInfo(com.kwad.components.ad.reward.webbridge.RewardInfo rewardInfo);
    void onStatusChanged(com.kwad.components.ad.reward.webbridge.RewardInfo rewardInfo);
    void call(String data, com.kwad.sdk.core.webview.bridge.ResponseCallback callback);
    void handleJsCall(String str, com.kwad.sdk.core.webview.bridge.ResponseCallback responseCallback);
    void handle(String str, com.kwad.sdk.core.webview.bridge.ResponseCallback responseCallback);
}

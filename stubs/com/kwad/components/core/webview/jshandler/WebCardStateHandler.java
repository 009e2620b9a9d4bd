// Stand-in for the ad SDK's JS handler of a web card's reward state (the first commit lacks it): a card's call is
// handed to the listener with what it asks for; the reward state it is told goes back through the call's callback.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

public class WebCardStateHandler extends RewardStateJsHandler implements ScriptHandler {
    private StateRequestListener listener;
    private ResponseCallback callback;

    public WebCardStateHandler(StateRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public String getKey() {
        return getClass().getSimpleName();
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        this.callback = callback;
        if (listener != null) {
            listener.onRequest(this, data);
        }
    }

    public void notifyState(com.kwad.components.ad.reward.webbridge.RewardInfo state) {
        notifyRewardState(state);
    }

    @Override
    public void notifyRewardState(JsonParseable state) {
        if (callback != null && state != null) {
            callback.onSuccess(state);
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
        callback = null;
    }
}

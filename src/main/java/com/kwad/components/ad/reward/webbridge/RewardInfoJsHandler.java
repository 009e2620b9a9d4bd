/*
 * Handles a web bridge message by parsing its JSON into a RewardInfo and passing that to a status
 * listener on the UI thread. onDestroy drops the listener. The posted task checks for null when it
 * runs, so a message that arrives before destroy but runs after it is not delivered. If the JSON
 * does not parse, the error is logged and nothing is sent back through the callback.
 */
package com.kwad.components.ad.reward.webbridge;

import ad.text.decode.util.strings.Decoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardInfoJsHandler implements ScriptHandler {
    private RewardStatusListener listener;


    public RewardInfoJsHandler(RewardStatusListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decoder.decode(new byte[]{}, 25);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(String data, @NonNull ResponseCallback callback) {
        try {
            RewardInfo rewardInfo = new RewardInfo();
            rewardInfo.parseJson(new JSONObject(data));
            ThreadUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    // The listener is read when the task runs, not when it is posted.
                    if (listener != null) {
                        listener.onStatusChanged(rewardInfo);
                    }
                }
            });
        } catch (JSONException e) {
            // The response callback is not called when parsing fails.
            Logger2.printStackTraceOnly(e);
        }
    }
}

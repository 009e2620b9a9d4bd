/*
 * Bridge handler that records a web page's fraud-verification result on the reward presenter.
 * handle parses the message into FraudData and writes a status and a code onto the presenter from
 * the weak reference. Nothing is sent back through the callback.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.encoded.text.decoder.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenter;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyJsHandler implements ScriptHandler {
    private WeakReference<RewardPresenter> pageRef;

    @KsJson
    public static class FraudData extends JsonParseable {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }

    public FraudVerifyJsHandler(WeakReference<RewardPresenter> weakReference) {
        this.pageRef = weakReference;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 207);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // Becomes null when the reference is missing or cleared. The null then throws inside the
        // try block, where the exception is only logged.
        RewardPresenter rewardPresenter;
        if (this.pageRef != null) {
            rewardPresenter = this.pageRef.get();
        } else {
            rewardPresenter = null;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            FraudData fraudData = new FraudData();
            fraudData.parseJson(jSONObject);
            // Status 3 when the info reports fraud, 2 otherwise. A missing fraudInfo throws here
            // and leaves both presenter fields unchanged.
            rewardPresenter.fraudVerifyStatus = fraudData.fraudInfo.isFraud() ? 3 : 2;
            rewardPresenter.fraudVerifyCode = fraudData.fraudInfo.getCode();
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}

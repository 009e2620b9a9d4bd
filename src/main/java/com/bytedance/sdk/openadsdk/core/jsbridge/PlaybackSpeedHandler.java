/*
 * Lets the page set the playback speed on the AdModel it was built with, which is held weakly. The
 * reply is always an empty JSON object, whether or not the speed was applied.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import textguard.runtime.codec.strings.base.Decoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdModel;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class PlaybackSpeedHandler extends SyncMethod<JSONObject, JSONObject> {
    private WeakReference<AdModel> controllerRef;

    public PlaybackSpeedHandler(AdModel controller) {
        this.controllerRef = new WeakReference<>(controller);
    }

    public static void register(RequestExecutor requestExecutor, AdModel controller) {
        requestExecutor.register(Decoder.decode(new byte[]{},116), new PlaybackSpeedHandler(controller));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext request) throws Exception {
        JSONObject result = new JSONObject();
        // A missing or collected controller ends the call early with the empty result.
        if (controllerRef == null || controllerRef.get() == null) {
            return result;
        }

        // optDouble yields NaN when the key is missing or not numeric, and NaN fails both
        // comparisons below, so nothing is set.
        float speed = (float) params.optDouble(Decoder.decode(new byte[]{},199));
        // Only speeds in (0, 3] are applied. 1.5 and 3.0 pass, while 0, -1 and 3.5 are silently
        // ignored.
        boolean isSpeedLegal = speed > 0f && speed <= 3.0f;
        if (isSpeedLegal) {
            controllerRef.get().setPlaybackSpeed(speed);
        }

        return result;
    }
}

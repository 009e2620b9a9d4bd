/*
 * Lets page script close a dynamic view. If the weakly referenced view is still alive, its close
 * method is called and the reply carries true. Otherwise nothing is closed and the reply carries
 * false.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import codec.strings.runtime.decode.impl.Decoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.codec.strings.text.StringDecoder;
import com.bytedance.sdk.component.bridge.BridgeContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncTask;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.render.DynamicView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class UgenoCloseHandler extends SyncTask<JSONObject, JSONObject> {

    private AdModel ad;
    /**
     * The caller passes the weak reference in, so this handler never holds the view strongly.
     */
    private WeakReference<DynamicView> ugenoRef;

    public UgenoCloseHandler(AdModel ad, WeakReference<DynamicView> ugenoRef) {

        this.ad = ad;
        this.ugenoRef = ugenoRef;
    }

    public static void register(RequestExecutor executor, AdModel ad, WeakReference<DynamicView> weakView) {
        executor.register(StringDecoder.decode(new byte[]{}, 242), new UgenoCloseHandler(ad, weakView));
    }


    @Nullable
    @Override
    public JSONObject handle(@NonNull JSONObject request, @NonNull BridgeContext fb) throws Exception {
        JSONObject result = new JSONObject();
        // A null reference and a cleared one are treated alike: false is returned and nothing is
        // closed.
        if (ugenoRef == null || ugenoRef.get() == null) {
            result.put(Decoder.decode(new byte[]{}, 59), false);
            return result;
        }
        ugenoRef.get().close();
        // Success is reported once close returns; an exception from close propagates out of handle
        // instead of producing a reply.
        result.put(StringDecoder.decode(new byte[]{}, 155), true);
        return result;
    }
}

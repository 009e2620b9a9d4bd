/*
 * Lets the page ask a dynamic view to refresh and reports whether that happened. The view is held
 * through a weak reference supplied by the caller, so a collected or missing view yields a false
 * flag instead of an error.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import textguard.runtime.codec.strings.base.Decoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stringvault.codec.util.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.render.DynamicView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ViewRefreshHandler extends SyncMethod<JSONObject, JSONObject> {

    private AdModel host;

    /**
     * The reference object comes from the caller and is never replaced here, so once its referent
     * is collected every later call reports false.
     */
    private WeakReference<DynamicView> viewRef;

    public ViewRefreshHandler(AdModel host, WeakReference<DynamicView> ref) {
        this.host = host;
        this.viewRef = ref;
    }
    public static void register(RequestExecutor requestExecutor, AdModel host,
            WeakReference<DynamicView> viewRef) {
        requestExecutor.register(StringDecoder.decode(new byte[]{},118), new ViewRefreshHandler(host, viewRef));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext request) throws Exception {
        JSONObject result  = new JSONObject();
        if (viewRef != null && viewRef.get()!=null){
            viewRef.get().refresh();
            // The true flag is put only after refresh returns; if refresh throws, the exception
            // leaves invoke without a result.
            result.put(Decoder.decode(new byte[]{},50),true);
        }else {
            // The false flag is written under a key decoded from a different argument than the
            // true one.
            result.put(StringDecoder.decode(new byte[]{},201),false);
        }

        return result;
    }
}

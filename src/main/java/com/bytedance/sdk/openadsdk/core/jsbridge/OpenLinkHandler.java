/*
 * Opens a deep link requested by the page, along with a web URL passed beside it, through
 * TTDelegateActivity using the Context given at registration. Nothing happens unless the deep link
 * is non-empty. Errors are logged, and the call always returns null.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import textguard.runtime.codec.strings.base.Decoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.stringvault.codec.util.StringDecoder;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.component.bridge.SyncMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.json.JSONObject;

public class OpenLinkHandler extends SyncMethod<JSONObject, JSONObject> {
    private AdInfo2 ad;
    /**
     * Context handed to openLink; it is held strongly for the handler's lifetime.
     */
    private Context context;

    public OpenLinkHandler(Context context, AdInfo2 ad) {
        this.context = context;
        this.ad = ad;
    }

    public static void register(RequestExecutor requestExecutor, Context context, AdInfo2 ad) {
        requestExecutor.register(Decoder.decode(new byte[]{},252), new OpenLinkHandler(context, ad));
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext request) throws Exception {
        try {
            // optString returns an empty string when a key is missing, so an absent deep link
            // skips the open.
            String deeplinkUrl = params.optString(StringDecoder.decode(new byte[]{},5));
            String webUrl = params.optString(StringDecoder.decode(new byte[]{},6));
            if (!TextUtils.isEmpty(deeplinkUrl)) {
                // The web URL is normalized to an empty string before it is passed along with the
                // deep link.
                if (TextUtils.isEmpty(webUrl)) {
                    webUrl = "";
                }
                TTDelegateActivity.openLink(context, deeplinkUrl, webUrl);
            }
        } catch (Throwable t) {
            // Catching Throwable keeps failures inside openLink from reaching the bridge; only the
            // message is logged.
            LogUtils.e(Decoder.decode(new byte[]{},162), new StringBuilder(Decoder.decode(new byte[]{},34)).append(t.getMessage()).toString());
        }

        return null;
    }
}

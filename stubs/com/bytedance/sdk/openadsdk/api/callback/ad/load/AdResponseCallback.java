// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.callback.ad.load.AdResponseCallback: an ad load's
// answer (started, cached, loaded, failed), made with the listener it reports for. Only the members its callers use.
package com.bytedance.sdk.openadsdk.api.callback.ad.load;

import com.bytedance.sdk.openadsdk.model.ad.response.AdResponse;

public class AdResponseCallback {
    public final Object listener;
    public AdResponseCallback(Object listener) { this.listener = listener; }
    public void onStart() { }
    public void onCache(AdResponse response) { }
    public void onSuccess(AdResponse response) { }
    public void onError(int code, String message) { }
}

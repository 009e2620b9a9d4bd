// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.device.LoadCallback: a splash material load's
// answer (the loaded result, a partial result while it goes on, or the failure record). Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public interface LoadCallback<S, F> {
    void onSuccess(S result);
    void onFailure(F failure);
    default void onPartialSuccess(S result) { }
}

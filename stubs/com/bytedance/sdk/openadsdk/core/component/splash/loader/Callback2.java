// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.component.splash.loader.Callback2: a splash
// load's answer, the loaded ad or the failure record. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.loader;

public interface Callback2<S, F> {
    void onSuccess(S ad);
    void onFailure(F failure);
}

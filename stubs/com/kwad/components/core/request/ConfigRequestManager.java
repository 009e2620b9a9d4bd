// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request;

public class ConfigRequestManager {
    public static class ConfigListener {
        public void onConfigUpdated(com.kwad.sdk.core.response.model.SdkConfigData sdkConfigData) {}
        public void onConfigRefresh() {}
    }
    public static void addListener(com.kwad.components.core.request.ConfigRequestManager.ConfigListener p0) {}
}

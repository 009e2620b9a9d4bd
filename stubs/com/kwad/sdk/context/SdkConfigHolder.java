// Stand-in for the ad SDK's start state: the SDK counts as started once it has its context.
package com.kwad.sdk.context;

import com.kwad.sdk.service.ServiceProvider;

public final class SdkConfigHolder {
    private static final SdkConfigHolder INSTANCE = new SdkConfigHolder();

    public static SdkConfigHolder getInstance() { return INSTANCE; }

    public boolean isInitialized() { return ServiceProvider.getContext() != null; }
}

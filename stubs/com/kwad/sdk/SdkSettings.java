// Stand-in for the ad SDK's settings: the SDK's debug mode is not switched on in this build.
package com.kwad.sdk;

public class SdkSettings {
    private static final SdkSettings INSTANCE = new SdkSettings();

    public static SdkSettings getInstance() { return INSTANCE; }

    public boolean isDebug() { return false; }
}

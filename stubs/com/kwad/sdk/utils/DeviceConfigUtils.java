// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class DeviceConfigUtils {
    public static com.kwad.sdk.response.data.PollingConfig getPollingConfig() { return null; }
    public static com.kwad.sdk.response.data.CacheConfig getCacheConfig() { return null; }
}

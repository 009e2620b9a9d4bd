// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.internal.api;

public class NativeAdExtraDataImpl extends com.kwad.sdk.core.response.base.JsonParseable {
    public boolean enableShake;
    public boolean enableRotate;
    public int showLiveStatus;
    public int showLiveStyle;
}

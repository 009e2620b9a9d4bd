// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl extends com.kwad.sdk.core.response.base.JsonParseable {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}

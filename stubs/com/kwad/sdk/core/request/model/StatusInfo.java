// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.request.model;

public class StatusInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public static class NativeAdRequestInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }
    public static class SplashAdInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
    }
    public static class NativeAdStyleControl extends com.kwad.sdk.core.response.base.JsonParseable {
        public boolean enableShake;
        public boolean enableRotate;
    }
    public static class SplashStyleControl extends com.kwad.sdk.core.response.base.JsonParseable {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
    public int code;
    public int type;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public java.util.ArrayList adRequestItems;
}

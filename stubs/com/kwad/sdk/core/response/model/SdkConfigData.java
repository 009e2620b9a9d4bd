// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class SdkConfigData {
    public static class TemplateConfigMap extends com.kwad.sdk.core.response.base.JsonParseable {
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
    }
    public static class CouponActiveConfig extends com.kwad.sdk.core.response.base.JsonParseable {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
    }
    public java.util.List h5PreloadConfigs;
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class AdGlobalConfigInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public static class CycleAggregationInfo extends com.kwad.sdk.core.response.base.JsonParseable {
        public boolean cycleAggregationSwitch;
        public int cycleAggregationInterval;
    }
    public static class NeoScanAggregationSceneInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    }
    public int neoPageType;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo.CycleAggregationInfo cycleAggregationInfo;
    public boolean uaidEnable;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public com.kwad.sdk.core.response.model.AdGlobalConfigInfo adGlobalConfigInfo;
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.WebCache: an ad's landing data fetched
// for a download dialog (its payload, identifier and parameter value; AdConfig under the name AbstractAdLoader uses); only
// the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class WebCache {
    private String payload;
    private String identifier;
    private String paramValue;
    private boolean enabled;
    public WebCache() { }
    public String getPayload() { return payload; }
    public String getIdentifier() { return identifier; }
    public String getParamValue() { return paramValue; }
    public boolean isEnabled() { return enabled; }
    // The SDK merges the ad's material into the fetched data: nothing is fetched here, so there is nothing to merge.
    public void apply(java.lang.Object a0) { }
}

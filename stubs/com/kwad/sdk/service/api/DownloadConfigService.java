// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.service.api;

public class DownloadConfigService {
    public java.util.List getQueryPackageNames() { return null; }
    public int getIpDirectMaxLatency() { return 0; }
    public boolean isOtherIpProbeEnabled() { return false; }
    public boolean isIpDirectEnabled() { return false; }
    public org.json.JSONObject getAppConfigData(Object p0, com.kwad.sdk.function.JsonFunction p1) { return null; }
    public boolean isHttpProxyEnabled() { return false; }
    public boolean isAutoInstallOpen() { return false; }
    public int getAutoInstallType() { return 0; }
    public int getSchemeIntentFlags(String p0) { return 0; }
    public String getApiVersion() { return null; }
    public int getApiVersionCode() { return 0; }
    public android.content.Context getContext() { return null; }
    public String getAppName() { return null; }
    public String getAppId() { return null; }
    public boolean isDebugMode() { return false; }
    public boolean isPollingConfigEnabled() { return false; }
    public boolean isCacheConfigEnabled() { return false; }
    public String getFilterConfigJson() { return null; }
    public boolean isRuleCheckEnabled() { return false; }
    public String getRuleConfigJson() { return null; }
    public boolean isAppProxyEnabled() { return false; }
    public java.io.File getCachedFile(String p0) { return null; }
    public void download(boolean p0, String p1, String p2, String p3) {}
    public String getAdLogConfig() { return null; }
    public void gatherException(Throwable p0) {}
    public boolean isFlagEnabled() { return false; }
    public void gatherException(RuntimeException p0) {}
    public boolean isDebug() { return false; }
    public boolean isWrapEnabled() { return false; }
}

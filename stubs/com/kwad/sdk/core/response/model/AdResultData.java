// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class AdResultData extends BaseResultData {
    public java.util.List<AdTemplate> getAdTemplateList() { return java.util.Collections.emptyList(); }
    public int result;
    public String errorMsg;
    public boolean isAdResultDataEmpty() { return false; }
    public String testErrorMsg;
    public void setAdTemplateList(java.util.List p0) {}
    public java.util.List getProceedTemplateList() { return null; }
    public com.kwad.sdk.internal.api.SceneImpl getDefaultAdScene() { return null; }
    public Object getPosId() { return null; }
    public String getResponseJson() { return null; }
    public void setAdSource(String p0) {}
    public static com.kwad.sdk.core.response.model.AdResultData createFromResponseJson(String p0, com.kwad.sdk.internal.api.SceneImpl p1) { return null; }
    public static com.kwad.sdk.core.response.model.AdVideoPreCacheConfig obtainVideoPreCacheConfig(com.kwad.sdk.core.response.model.AdResultData p0, Object p1) { return null; }
    public AdResultData() {}
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.internal.api.SceneImpl p1, java.util.List p2) {}
    public AdResultData(com.kwad.sdk.core.response.model.AdResultData p0, com.kwad.sdk.internal.api.SceneImpl p1, java.util.ArrayList p2) {}
}

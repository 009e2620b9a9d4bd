// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public void setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) {}
    public void setErrorMsg(String p0) {}
    public void setMaterialUrl(String p0) {}
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
    public void setRenderType(Object p0) {}
}

// Stand-in for the ad SDK's real-time record of an interstitial ad: an error record with the material and render type.
package com.kwad.components.ad.interstitial.report.realtime.model;

public class InterstitialRealTimeInfo extends com.kwad.sdk.commercial.position.ErrorRecord {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;

    public void setMaterialUrl(String materialUrl) { this.materialUrl = materialUrl; }
    public void setRenderType(int renderType) { this.renderType = renderType; }
}

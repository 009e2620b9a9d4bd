// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.internal.api;

public class SceneImpl extends com.kwad.sdk.core.response.base.JsonParseable implements Cloneable {
    @Override
    public SceneImpl clone() {
        try {
            return (SceneImpl) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
    public static com.kwad.sdk.internal.api.SceneImpl covert(com.kwad.sdk.api.KsScene p0) { return null; }
    public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
    public void setAdNum(int adNum) { this.adNum = adNum; }
    public int getAdStyle() { return adStyle; }
    public long posId;
    public int getAdNum() { return adNum; }
    public long getPosId() { return posId; }
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;
    public int screenOrientation;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
}

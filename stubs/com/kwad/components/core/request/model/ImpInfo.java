// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request.model;

public class ImpInfo extends com.kwad.sdk.core.response.base.JsonParseable {
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData data) {}
    public void onError(int code, String msg) {}
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
    public ImpInfo() {}
    public com.kwad.sdk.internal.api.SceneImpl adScene;
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl adScene) { this.adScene = adScene; }
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    public static com.kwad.sdk.api.model.KSAdInfoData obtain() { return null; }
    public void setCreativeId(long p0) {}
    public com.kwad.sdk.api.model.KSAdInfoData setAdDescription(String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setProductName(String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAdSource(String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoUrl(String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setMaterialType(int p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppIconUrl(String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setAppName(String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setImageList(java.util.List p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setVideoCoverImageUrl(String p0) { return null; }
    public com.kwad.sdk.api.model.KSAdInfoData setInteractionType(int p0) { return null; }
}

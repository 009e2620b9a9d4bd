// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request.model;

public class AdRequest {
    public int getAdNum() { return 0; }
    public long getPosId() { return 0; }
    public static void deliverResult(com.kwad.components.core.request.model.AdRequest p0, com.kwad.sdk.core.response.model.AdResultData p1, boolean p2) {}
    public com.kwad.components.core.request.AdRequestHelper getRequestHelper() { return null; }
    public ImpInfo mScene;
    public String getSceneKey() { return null; }
    public void setAdSource(String p0) {}
}

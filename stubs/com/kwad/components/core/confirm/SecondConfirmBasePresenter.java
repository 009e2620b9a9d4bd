// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.confirm;

public class SecondConfirmBasePresenter {
    public void updateContent() {}
    public com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public Object callerContext;
    public void onCreate() {}
}

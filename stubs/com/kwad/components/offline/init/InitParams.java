// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.init;

public class InitParams {
    public void onError(int errorCode) {}
    public void onSuccess(boolean fromAsset) {}
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api;

public interface InitCallBack {
    void onError(int errorCode);

    void onSuccess(boolean fromAsset);
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.listener;

public interface AdPlayEndListener {
    int compareTo(Object other);
    void dismiss();
    int getPriority();
    void onAdPlayEnd();
    void onCreate();
    void onPresenterDestroy();
    void onUnbind();
    void show();
}

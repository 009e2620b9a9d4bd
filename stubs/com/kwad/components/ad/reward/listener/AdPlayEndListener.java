// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.listener;

/** Told when the ad's play ends; listeners are ordered by priority. */
public interface AdPlayEndListener extends Comparable {
    int getPriority();

    void onAdPlayEnd();
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.listener;

/** Told when the reward video's play ends; listeners with a higher priority hear it first. */
public interface PlayEndPageListener {
    int getPriority();
    void onPlayEnd();
}

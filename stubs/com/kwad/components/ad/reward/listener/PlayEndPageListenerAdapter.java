// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.listener;

public class PlayEndPageListenerAdapter implements PlayEndPageListener {
    public int getPriority() { return 0; }
    public void onPlayEnd() {}
}

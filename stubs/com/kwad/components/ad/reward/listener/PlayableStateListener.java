// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.listener;

public class PlayableStateListener {
    public void onPlayableShow() {}
    public void onPlayableHide() {}
    public void onPlayableSourceChanged(com.kwad.components.core.playable.PlayableSource source, com.kwad.components.ad.reward.listener.PlayableHandler playabler) {}
}

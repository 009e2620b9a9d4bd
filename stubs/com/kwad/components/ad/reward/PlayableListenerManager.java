// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.PlayableStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the reward page's playable: who hears it shown, hidden or changed. */
public class PlayableListenerManager {
    private static final PlayableListenerManager INSTANCE = new PlayableListenerManager();
    private final List<PlayableStateListener> listeners = new CopyOnWriteArrayList<>();

    public static PlayableListenerManager getInstance() { return INSTANCE; }

    public void addListener(PlayableStateListener listener) { listeners.add(listener); }

    public void removeListener(PlayableStateListener listener) { listeners.remove(listener); }
}

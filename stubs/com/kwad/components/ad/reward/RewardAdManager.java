// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The reward page's event listeners. */
public class RewardAdManager {
    private static final RewardAdManager INSTANCE = new RewardAdManager();
    public final List<RewardEventListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardAdManager getInstance() { return INSTANCE; }

    public void addListener(RewardEventListener listener) { listeners.add(listener); }

    public void removeListener(RewardEventListener listener) { listeners.remove(listener); }
}

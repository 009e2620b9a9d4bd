// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward;

import com.kwad.components.ad.reward.listener.RewardVerifyListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners told when the reward is verified. */
public class RewardVerifyManager {
    private static final RewardVerifyManager INSTANCE = new RewardVerifyManager();
    public final List<RewardVerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static RewardVerifyManager getInstance() { return INSTANCE; }

    public void addListener(RewardVerifyListener listener) { listeners.add(listener); }

    public void removeListener(RewardVerifyListener listener) { listeners.remove(listener); }

    public void addVerifyListener(RewardVerifyListener listener) { addListener(listener); }

    public void removeVerifyListener(RewardVerifyListener listener) { removeListener(listener); }

    public void notifyRewardVerify() {
        for (RewardVerifyListener listener : listeners) listener.onRewardVerify();
    }
}

// Stand-in for the ad SDK's reward task made of other tasks: done as its own rules say.
package com.kwad.components.ad.reward.task;

import java.util.List;

public abstract class RewardTaskContainer extends RewardTaskBase {
    public abstract List<RewardTask> getTasks();

    public abstract int getIncompleteCount();

    public int getUncompletedCount() {
        return getIncompleteCount();
    }
}

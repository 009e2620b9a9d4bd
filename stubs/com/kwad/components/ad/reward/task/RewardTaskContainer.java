// Stand-in for the ad SDK's reward task made of other tasks: done as its own rules say.
package com.kwad.components.ad.reward.task;

import java.util.List;

public abstract class RewardTaskContainer extends RewardTaskBase {
    public abstract List<RewardTask> getTasks();

    // the two task kinds name the count of their open tasks differently
    public int getIncompleteCount() {
        return getUncompletedCount();
    }

    public int getUncompletedCount() {
        int count = 0;
        for (RewardTask task : getTasks()) {
            if (!task.isCompleted()) {
                count++;
            }
        }
        return count;
    }
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.task;

import com.kwad.components.ad.reward.task.step.RewardTaskManager;

public class RewardTaskFactory {
    public static RewardTaskManager createTaskManager() { return new RewardTaskManager(); }
}

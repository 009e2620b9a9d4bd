// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.rewardtask;

/** The landing page's reward task: the time left, whether its timer is paused and whether it is done. */
public class RewardTaskManager {
    private static final RewardTaskManager INSTANCE = new RewardTaskManager();
    private boolean timerPaused;
    private long remainTime;
    private boolean taskComplete;

    public static RewardTaskManager getInstance() { return INSTANCE; }

    public boolean isTimerPaused() { return timerPaused; }

    public void setRemainTime(long remainTime) { this.remainTime = remainTime; }

    public void setTaskComplete(boolean taskComplete) { this.taskComplete = taskComplete; }
}

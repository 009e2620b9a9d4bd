package app.ad.sdk.core.task;

/** A unit of background work: run() does the task's runTask(). */
public abstract class BaseTask implements Runnable {
    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}

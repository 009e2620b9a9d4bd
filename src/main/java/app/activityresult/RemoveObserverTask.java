/*
 * Runnable that detaches the tracker's lifecycle observer from the lifecycle of the tracker's
 * primary entry, so that observer gets no further events from it.
 */
package app.activityresult;

public final class RemoveObserverTask implements Runnable {
    public final ViewRequestBuilder builder;

    public RemoveObserverTask(ViewRequestBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        LifecycleBindingRegistry tracker = builder.tracker;
        tracker.primaryEntry.lifecycle.removeObserver(tracker.lifecycleObserver);
    }
}

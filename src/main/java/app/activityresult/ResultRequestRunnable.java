/*
 * When run, wraps its stored LoadRequest in an UnbindTask and submits it to the shared ThreadUtils
 * executor instead of running it inline.
 */
package app.activityresult;

import app.internal.ThreadUtils;

public final class ResultRequestRunnable implements Runnable {

    public final LoadRequest request;

    @Override
    public final void run() {
        LoadRequest request = this.request;
        UnbindTask task = new UnbindTask(request);
        ThreadUtils.executor.submit(task);
    }

    public ResultRequestRunnable(LoadRequest request) {
        this.request = request;
    }
}

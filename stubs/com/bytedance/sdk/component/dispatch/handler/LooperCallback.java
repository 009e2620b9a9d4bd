// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.dispatch.handler.LooperCallback: the base of an
// event-log session's dispatcher (CacheStore). It holds the session and its worker, and runs the dispatcher on the looper
// that the session's configuration gives, else on its own DispatchThread.
package com.bytedance.sdk.component.dispatch.handler;

import android.os.Looper;

import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.manager.TaskManager;

public abstract class LooperCallback {
    public final RequestContext requestContext;
    public final TaskManager taskManager;
    private volatile DispatchThread thread;
    private volatile Looper looper;

    public LooperCallback(RequestContext requestContext, TaskManager taskManager) {
        this.requestContext = requestContext;
        this.taskManager = taskManager;
    }

    public void start() {
        Looper given = requestContext.getPolicy() == null ? null : requestContext.getPolicy().getLooper();
        if (given != null) {
            looper = given;
            return;
        }
        thread = new DispatchThread();
        thread.setListener(this);
        thread.start();
    }

    public void onLooperReady() {
        looper = Looper.myLooper();
    }

    /** Whether the session is on (SessionRegistry.setEnabled); while it is off the memory layer keeps the events. */
    public boolean isEnabled() {
        return requestContext.isEnabled();
    }

    public Looper getWorkLooper() {
        return looper != null ? looper : thread.getLooper();
    }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.CallbackTask: a JS bridge call that answers later;
// the executor runs it and hands its answer, once, to the caller's listener.
package com.bytedance.sdk.component.bridge;

public abstract class CallbackTask<P, R> extends BaseMethod<P, R> {
    private ResultListener<R> listener;
    private boolean cancelled;

    public interface TaskFactory {
        CallbackTask create();
    }

    public interface ResultListener<R> {
        void onResult(R result);
    }

    public void doExecute(P params, CallContext context) throws Exception { }

    public void doExecute(P params, BridgeContext context) throws Exception { }

    public void doExecute(P params, BridgeCallback context) throws Exception { }

    public void handle(P params, BridgeContext context) throws Exception { }

    public void onRelease() { }

    @Override
    void run(P params, CallContext context, ResultListener<R> listener) throws Exception {
        this.listener = listener;
        doExecute(params, context);
        doExecute(params, (BridgeContext) context);
        if (context instanceof BridgeCallback) {
            doExecute(params, (BridgeCallback) context);
        }
        handle(params, (BridgeContext) context);
    }

    @SuppressWarnings("unchecked")
    public void deliver(Object result) {
        ResultListener<R> l = listener;
        listener = null;
        if (l != null && !cancelled) {
            l.onResult((R) result);
        }
    }

    public void notifyResult(R result) {
        deliver(result);
    }

    public void finishAction() {
        deliver(null);
    }

    public void cancel() {
        cancelled = true;
        listener = null;
        onRelease();
    }

}

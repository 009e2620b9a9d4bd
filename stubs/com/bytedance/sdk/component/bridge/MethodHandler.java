// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.MethodHandler: a bridge method that answers at once from invoke().
package com.bytedance.sdk.component.bridge;

public abstract class MethodHandler<P, R> extends BaseMethod<P, R> {
    public abstract R invoke(P params, CallContext context) throws Exception;

    @Override
    void run(P params, CallContext context, CallbackTask.ResultListener<R> listener) throws Exception {
        R result = invoke(params, context);
        if (listener != null) {
            listener.onResult(result);
        }
    }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.StatelessHandler: a bridge method that answers at once from handle().
package com.bytedance.sdk.component.bridge;

public abstract class StatelessHandler<P, R> extends BaseMethod<P, R> {
    public abstract R handle(P params, CallContext context) throws Exception;

    @Override
    void run(P params, CallContext context, CallbackTask.ResultListener<R> listener) throws Exception {
        R result = handle(params, context);
        if (listener != null) {
            listener.onResult(result);
        }
    }
}

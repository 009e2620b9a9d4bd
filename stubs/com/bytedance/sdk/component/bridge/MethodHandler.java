// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.MethodHandler: the bridge methods that
// RequestExecutor.register takes; answers at once from invoke() with the call's context.
package com.bytedance.sdk.component.bridge;

public abstract class MethodHandler<P, R> extends SyncHandler<P, R> {
    public abstract R invoke(P params, CallContext context) throws Exception;

    @Override
    public final R invoke(P params, Context context) throws Exception {
        return invoke(params, (CallContext) context);
    }
}

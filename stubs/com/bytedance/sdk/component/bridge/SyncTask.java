// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.SyncTask: a bridge method that answers at once from handle().
package com.bytedance.sdk.component.bridge;

public abstract class SyncTask<P, R> extends MethodHandler<P, R> {
    public abstract R handle(P params, BridgeContext context) throws Exception;

    @Override
    public R invoke(P params, CallContext context) throws Exception {
        return handle(params, context);
    }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeHandler: a bridge method that answers at once from handle().
package com.bytedance.sdk.component.bridge;

public abstract class BridgeHandler<P, R> extends MethodHandler<P, R> {
    public abstract R handle(P params, BridgeCallback context) throws Exception;

    @Override
    public R invoke(P params, CallContext context) throws Exception {
        return handle(params, context);
    }
}

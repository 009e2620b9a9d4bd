// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.SyncHandler: a bridge method that answers at once;
// BridgeDispatcher sends invoke()'s answer back to the page.
package com.bytedance.sdk.component.bridge;

public abstract class SyncHandler<P, R> extends Handler<P, R> {
    public abstract R invoke(P params, Context context) throws Exception;
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.DefaultInvocation: one call of a DefaultHandler,
// answering through its callback.
package com.bytedance.sdk.component.bridge;

public class DefaultInvocation {
    public final String name;
    public final InterceptResult mode;
    public final Callback callback;

    public DefaultInvocation(String name, InterceptResult mode, Callback callback) {
        this.name = name;
        this.mode = mode;
        this.callback = callback;
    }

    public interface Callback {
        void onResult(RequestInfo request, Object result);

        void onError(RequestInfo request, long code);
    }
}

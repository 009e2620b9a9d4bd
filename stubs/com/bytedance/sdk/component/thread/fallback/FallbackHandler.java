// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.fallback.FallbackHandler: only the members its callers use.
package com.bytedance.sdk.component.thread.fallback;

public class FallbackHandler {
    public static java.util.concurrent.RejectedExecutionHandler handler = RejectPolicy.INSTANCE;
    public FallbackHandler() { }
}

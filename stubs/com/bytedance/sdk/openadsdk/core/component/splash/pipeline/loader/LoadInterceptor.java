// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.splash.pipeline.loader.LoadInterceptor: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.splash.pipeline.loader;

public class LoadInterceptor<P0, P1> {
    public LoadInterceptor() { }
    public void proceed() { }
}

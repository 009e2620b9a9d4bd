// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.engine.EngineLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya.engine;

public class EngineLoader {
    public EngineLoader() { }
    public static void load() { }
}

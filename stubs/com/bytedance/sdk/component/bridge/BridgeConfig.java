// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeConfig: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class BridgeConfig {
    public <T> T getCacheSize() { return null; }
    public <T> T getRuleFactory() { return null; }
    public com.bytedance.sdk.component.bridge.BridgeConfig getExecutor() { return this; }
    public static class RequestHandler {
        public RequestHandler() { }
    }
    public static class RuleFactory {
        public RuleFactory() { }
    }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.stats.api.ConfigHolder: only the members its callers use.
package com.bytedance.sdk.component.stats.api;

public class ConfigHolder extends com.bytedance.sdk.component.stats.api.Reporter {
    public <T> T getRequestContext() { return null; }
    public com.bytedance.sdk.component.stats.api.ConfigHolder getReporter() { return this; }
}

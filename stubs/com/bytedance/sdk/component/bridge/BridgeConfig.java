// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.BridgeConfig: the settings CacheManager makes a
// page's UrlPolicy with, and the URL checker a bridge's builder can be handed.
package com.bytedance.sdk.component.bridge;

import java.util.concurrent.Executor;

public class BridgeConfig {
    private final int cacheSize;
    private final RuleFactory ruleFactory;
    private final Executor executor;

    public BridgeConfig(int cacheSize, RuleFactory ruleFactory, Executor executor) {
        this.cacheSize = cacheSize;
        this.ruleFactory = ruleFactory;
        this.executor = executor;
    }

    public int getCacheSize() { return cacheSize; }

    public RuleFactory getRuleFactory() { return ruleFactory; }

    public Executor getExecutor() { return executor; }

    // Decides for the URLs it handles whether a page may call a named method.
    public interface RequestHandler {
        boolean handles(String url);

        boolean denies(String url, String methodName);
    }

    public interface RuleFactory {
    }
}

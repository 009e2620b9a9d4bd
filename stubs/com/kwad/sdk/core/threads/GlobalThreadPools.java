// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GlobalThreadPools {
    private static final ExecutorService CACHE_POOL = Executors.newSingleThreadExecutor();
    private static final ExecutorService DISPATCH_POOL = Executors.newSingleThreadExecutor();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getCachePool() { return CACHE_POOL; }
    public static ExecutorService getDispatchPool() { return DISPATCH_POOL; }
    public static ExecutorService getExecutor() { return EXECUTOR; }
}

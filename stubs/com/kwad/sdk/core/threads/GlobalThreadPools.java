// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.threads;

public class GlobalThreadPools {
    public static Object getCachePool() { return null; }
    public static Object getDispatchPool() { return null; }
    public static Object getExecutor() { return null; }
}

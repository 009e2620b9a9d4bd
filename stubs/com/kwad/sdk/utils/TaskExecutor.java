// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.utils;

public class TaskExecutor {
    public static void execute(com.kwad.sdk.utils.BackgroundTask p0) {}
    public static void schedule(Runnable p0, long p1, java.util.concurrent.TimeUnit p2) {}
    public static void execute(Runnable p0) {}
}

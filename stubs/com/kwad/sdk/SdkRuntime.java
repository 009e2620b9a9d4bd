// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk;

/** Whether the SDK has started; nothing in this build starts it, so it is not ready. */
public class SdkRuntime {
    private static final SdkRuntime INSTANCE = new SdkRuntime();
    private boolean ready;

    public static SdkRuntime getInstance() { return INSTANCE; }

    public boolean isReady() { return ready; }
}

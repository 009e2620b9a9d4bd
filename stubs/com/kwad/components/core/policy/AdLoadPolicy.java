// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.policy;

/** The SDK's load policy: no scene is held back or preloaded here. */
public class AdLoadPolicy {
    private static final AdLoadPolicy INSTANCE = new AdLoadPolicy();

    public static AdLoadPolicy getInstance() { return INSTANCE; }

    public boolean check(com.kwad.sdk.internal.api.SceneImpl scene, String kind) { return false; }

    public int getMode() { return 0; }
}

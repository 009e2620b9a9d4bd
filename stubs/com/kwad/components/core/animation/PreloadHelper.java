// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.animation;

/** Whether a scene's load is a preload; no preloading is set up here. */
public class PreloadHelper {
    private static final PreloadHelper INSTANCE = new PreloadHelper();

    public static PreloadHelper getInstance() { return INSTANCE; }

    public boolean isPreload(com.kwad.sdk.internal.api.SceneImpl scene, String kind) { return false; }
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: the kinds of scene a load asks ads for.
package com.kwad.components.core.scene;

public final class AdSceneType {
    public static final int SINGLE = 1;
    public static final int AGGREGATION = 2;
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.playable;

public class PlayableSource {
    public static int PENDANT_CLICK_NOT_AUTO;
    public static int PENDANT_CLICK_AUTO;
    public static int PENDANT_AUTO;
    public static int ACTIONBAR_CLICK;
}

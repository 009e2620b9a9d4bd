// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.page;

public class BackPressHandleResult {
    public static int HANDLED;
    public static int NOT_HANDLED;
}

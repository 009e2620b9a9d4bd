// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.splashscreen.widget;

public class SkipView {
    public static class OnViewListener {
        public void onTick(int second) {}
        public void onSkipClick() {}
        public void onTimeOver() {}
    }
}

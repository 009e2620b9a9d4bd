// Stand-in for the ad SDK's splash page context (the first commit lacks it): what the splash page hands its presenters
// when they are bound: its ad (CallerContext), root frame, visibility listeners, player and timer, and the page's
// answers to a countdown tick, a skip, a click and the end.
package com.kwad.components.ad.splashscreen;

import android.content.Context;

import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.visibility.PageVisibilityListener;
import com.kwad.sdk.utils.TimerHelper;

import java.util.ArrayList;
import java.util.List;

public class SplashCallerContext extends com.kwad.sdk.mvp.CallerContext {
    /** The listeners told when the splash page is shown or hidden. */
    public static class VisibilityHelper {
        public final List<PageVisibilityListener> listeners = new ArrayList<>();

        public void addVisibilityListener(PageVisibilityListener listener) {
            listeners.add(listener);
        }

        public void removeVisibilityListener(PageVisibilityListener listener) {
            listeners.remove(listener);
        }
    }

    /** The splash video's player: the position it has reached. */
    public static class VideoPlayer {
        public long getCurrentPosition() { return 0; }
    }

    public AdBaseFrameLayout mRootContainer;
    public final VisibilityHelper visibilityHelper = new VisibilityHelper();
    public VideoPlayer videoPlayer;
    public TimerHelper mTimerHelper;
    public int secondsLeft = -1;
    public boolean skipped;
    public boolean finished;
    public int clicks;

    public void onCountdownTick(int second) {
        secondsLeft = second;
    }

    public void notifySkip() {
        skipped = true;
    }

    public void finishSplash() {
        finished = true;
    }

    public void handleClick(int type, Context context, int source, int area) {
        clicks++;
    }
}

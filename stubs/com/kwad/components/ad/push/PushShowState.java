// Stand-in for the ad SDK's state of its push ad dialog (the first commit lacks it): whether one shows.
package com.kwad.components.ad.push;

public class PushShowState {
    private static final PushShowState INSTANCE = new PushShowState();
    private boolean showing;

    public static PushShowState getInstance() { return INSTANCE; }

    public void onPushShown() { showing = true; }

    public void onPushClosed() { showing = false; }

    public boolean isShowing() { return showing; }
}

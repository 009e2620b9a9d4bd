/*
 * Holds the current ad view, its container, slot id and shown flag, and removeAdView detaches and
 * clears that view through a task posted by ThreadUtils.post2.
 */
package ad.splash;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ad.util.log.ThreadUtils;

public class AdViewHolder {

    /**
     * Every constructor call overwrites this, so it refers to the last holder created.
     */
    public static AdViewHolder instance;

    public AdViewHolder() {
        instance = this;
    }

    public RelativeLayout adView = null;

    public FrameLayout container;

    public String slotId = "";

    public boolean shown = false;


    public void removeAdView() {
        // The fields are read when the posted task runs, not when removeAdView is called, and
        // shown is reset even if no view was attached.
        ThreadUtils.post2(new Runnable() {
            @Override
            public void run() {
                if (adView != null) {
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    if (parent != null) {
                        parent.removeView(adView);
                    }
                    adView = null;
                }
                shown = false;
            }
        });
    }
}

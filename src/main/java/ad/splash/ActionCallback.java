/*
 * Forwards a native ad view's click to its slot, marking the slot rendered and then showing it.
 */
package ad.splash;

import ad.manager.AdSlot2;
import app.ad.view.banner.NativeAdView;

public class ActionCallback implements NativeAdView.ClickCloseListener {
    public final AdSlot2 item;

    public ActionCallback(AdSlot2 item) {
        this.item = item;
    }

    @Override
    public void onClick() {
        item.markRendered();
        item.showNow();
    }
}

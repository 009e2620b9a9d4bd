/*
 * Forwards a click on its view into the owning InterstitialAdView's ad data as a close-area click,
 * passing the clicked view along.
 */
package ads.nativead.view;

import android.view.View;

import com.app.feed.base.AdConstants;

public final class CloseClickListener implements View.OnClickListener {

    /**
     * The underlying object that owns everything this class needs
     */
    public final InterstitialAdView owner;

    public CloseClickListener(InterstitialAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.adData.handleClick(AdConstants.Click.Area.CLOSE, v);
    }
}

/*
 * Click listener that reports each click on its view to the owning InterstitialAdView's ad data as
 * a primary-area click, with that view.
 */
package ads.nativead.view;

import android.view.View;

import com.app.feed.base.AdConstants;

public final class AdViewClickListener implements View.OnClickListener {
    public final InterstitialAdView owner;

    public AdViewClickListener(InterstitialAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.adData.onAdClick(AdConstants.Click.Area.PRIMARY, view);
    }
}

package ads.nativead.view;

import android.view.View;

import com.app.feed.base.AdConstants;

public final class CardTapListener implements View.OnClickListener {
    public final InterstitialAdView owner;

    public CardTapListener(InterstitialAdView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.adData.onAdClick(AdConstants.Click.Area.SECONDARY, view);
    }
}

package ads.nativead.view;

import android.view.View;

import com.app.feed.base.AdConstants;

public final class CardClickListener implements View.OnClickListener {
    public final NativeAdView4 owner;

    public CardClickListener(NativeAdView4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.adData.onAdClick(AdConstants.Click.Area.PRIMARY, view);
    }
}

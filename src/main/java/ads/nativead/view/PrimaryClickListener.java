package ads.nativead.view;

import android.view.View;

import com.app.feed.base.AdConstants;

public final class PrimaryClickListener implements View.OnClickListener {
    public final NativeAdView6 owner;

    public PrimaryClickListener(NativeAdView6 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.adData.handleClick(AdConstants.Click.Area.PRIMARY, view);
    }
}

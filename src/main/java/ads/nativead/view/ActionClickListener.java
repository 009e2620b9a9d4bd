/*
 * Forwards a click on the view it is attached to into the owning NativeAdView6's ad data, tagged
 * as an action-area click and passing the clicked view.
 */
package ads.nativead.view;

import android.view.View;

import com.app.feed.base.AdConstants;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The underlying object that owns everything this class needs
     */
    public final NativeAdView6 owner;

    public ActionClickListener(NativeAdView6 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.adData.handleClick(AdConstants.Click.Area.ACTION ,  v);
    }
}

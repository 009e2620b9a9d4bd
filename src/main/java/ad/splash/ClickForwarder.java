/*
 * Turns a click on any view it is attached to into closing the owning splash ad, passing along
 * whether the ad was shown.
 */
package ad.splash;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {

    public final NativeSplashAd owner;

    public ClickForwarder(NativeSplashAd nativeSplashAd) {
        owner = nativeSplashAd;
    }

    @Override
    public void onClick(View view) {
        owner.closeSplash(owner.adShown);
    }
}

/*
 * Opens the wrapped dislike dialog whenever the ad view's close control is clicked.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.ad.view.banner.LegacyAdView;

public class DislikeCloseListener implements LegacyAdView.ClickCloseListener {
    public final TTAdDislike dialog;

    public DislikeCloseListener(TTAdDislike dislike) {
        dialog = dislike;
    }

    @Override
    public void onClick() {
        // Each click shows the same dialog instance given at construction.
        dialog.showDislikeDialog();
    }
}

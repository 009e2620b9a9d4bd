package ad.splash;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ads.manager.AdManager;

/** Shows a loaded reward video over the top activity (run on the UI thread). */
public class RewardVideoShower implements Runnable {
    private final TTRewardVideoAd ad;

    public RewardVideoShower(TTRewardVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.showRewardVideoAd(AdManager.getInstance().getTopActivity());
    }
}

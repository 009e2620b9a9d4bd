/*
 * Sends bidding win and loss notices to ad objects from the GDT SDK, and gives the plugin's agents
 * empty lifecycle hooks to override. reportLoss and reportWin each look up the ad stored under the
 * slot's key in the given SparseArray and log its simple and full class names. When the slot is
 * bidding, they choose the SDK type by comparing the simple class name against decoded strings,
 * cast the ad to that type, and call its notification method with an eCPM. closeAd goes through
 * onAdRelease, and clearTimeoutAd goes through requestAd, so overriding those two hooks also
 * changes what the wrappers do.
 */
package ad.adapter.interstitial;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.util.text.TextDecoder;

import com.common.text.StringDecoder;
import android.util.SparseArray;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

public class BiddingNotifier {

    /** What the GDT plugin asks of each of its agents: request an ad, show it, close it, drop it when it timed out. */
    public void requestAd(AdSlot2 slot) {
    }

    public void showAd(AdSlot2 slot, ad.manager.BridgeHost host) {
    }

    /**
     * Empty here, but closeAd routes through it, so a subclass's release logic also runs on close.
     */
    public void onAdRelease(AdSlot2 slot) {
    }

    public void closeAd(AdSlot2 slot) {
        onAdRelease(slot);
    }

    /** A request that timed out: its ad is dropped, and a bidding one told it lost (the agents' requestAd). */
    public void clearTimeoutAd(AdSlot2 slot) {
        requestAd(slot);
    }

//向竞价失败的广告发送竞价失败通知
    public void reportLoss(SparseArray ads, AdSlot2 slot){

        // A null slot returns before any lookup or logging, so nothing is sent.
        if(slot == null){
            return;
        }
        // The array must hold an ad under this key, because getClass is called on it
        // unconditionally in the log lines below.
        Object ad = ads.get(slot.getKey());
        String m1 = slot.getSlotName() + TextDecoder.decode(new byte[]{}, 213) + ad.getClass().getSimpleName();
        AppLog.debug(StringDecoder.decode(new byte[]{}, 182), m1);
        String m2 =  slot.getSlotName() + TextDecoder.decode(new byte[]{}, 216) + ad.getClass().getName();
        AppLog.debug(TextDecoder.decode(new byte[]{}, 35), m2);

        // Ads in a non-bidding slot are only logged and get no notification.
        if(slot.isBidding()) {
            int winEcpm;
            String className = ad.getClass().getSimpleName();
            // Dispatch matches the simple class name exactly, so a subclass with its own simple
            // name falls through to the final else.
            if (className.equals(TextDecoder.decode(new byte[]{}, 99))) {
                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 86));
                SplashAD aSplash = (SplashAD) ad;
                // The price reported with a loss is the ad's own eCPM passed through
                // AdConfigLoader.jitterUp; the exact adjustment is defined there.
                winEcpm = AdConfigLoader.jitterUp(aSplash.getECPM());
                // Every loss branch passes the same constant 1 as the second argument, together
                // with a decoded string.
                aSplash.sendLossNotification(winEcpm, 1, TextDecoder.decode(new byte[]{}, 45));
            } else if (className.equals(TextDecoder.decode(new byte[]{}, 76))) {
                AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 111), TextDecoder.decode(new byte[]{}, 112));
                UnifiedInterstitialAD aImage = (UnifiedInterstitialAD) ad;
                winEcpm = AdConfigLoader.jitterUp(aImage.getECPM());
                aImage.sendLossNotification(winEcpm, 1, TextDecoder.decode(new byte[]{}, 233));
            } else if (className.equals(TextDecoder.decode(new byte[]{}, 188))) {
                UnifiedBannerView aBanner = (UnifiedBannerView) ad;
                winEcpm = AdConfigLoader.jitterUp(aBanner.getECPM());
                aBanner.sendLossNotification(winEcpm, 1, TextDecoder.decode(new byte[]{}, 216));
                AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 182), TextDecoder.decode(new byte[]{}, 26));
            } else if (className.equals(StringDecoder.decode(new byte[]{}, 75))) {
                NativeExpressADView aFeedAd = (NativeExpressADView) ad;
                winEcpm = AdConfigLoader.jitterUp(aFeedAd.getECPM());
                aFeedAd.sendLossNotification(winEcpm, 1, StringDecoder.decode(new byte[]{}, 117));
                AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 0));
            } else if (className.equals(TextDecoder.decode(new byte[]{}, 72))) {
                AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 138), TextDecoder.decode(new byte[]{}, 227));
                RewardVideoAD aVideo = (RewardVideoAD) ad;
                winEcpm = AdConfigLoader.jitterUp(aVideo.getECPM());
                aVideo.sendLossNotification(winEcpm, 1, TextDecoder.decode(new byte[]{}, 203));
            } else {
                String m = StringDecoder.decode(new byte[]{}, 60) + ad.getClass().getSimpleName();
                AppLog.debugMessage(TextDecoder.decode(new byte[]{}, 5), m);
            }
        }

    }

//向竞价成功的广告发送竞价成功通知
    public void reportWin(SparseArray ads, AdSlot2 slot){

        if(slot == null){
            return;
        }
        // Same rule as in reportLoss: the array must hold a non-null ad under this key.
        Object ad = ads.get(slot.getKey());

        String m1 = slot.getSlotName() + TextDecoder.decode(new byte[]{}, 66) + ad.getClass().getSimpleName();
        AppLog.debug(StringDecoder.decode(new byte[]{}, 165), m1);
        String m2 =  slot.getSlotName() + TextDecoder.decode(new byte[]{}, 253) + ad.getClass().getName();
        AppLog.debug(StringDecoder.decode(new byte[]{}, 90), m2);

        // As with losses, only bidding slots are notified, and other slots stop after logging.
        if(slot.isBidding()) {

            String className = ad.getClass().getSimpleName();
            if (className.equals(TextDecoder.decode(new byte[]{}, 220))) {
                SplashAD aSplash = (SplashAD) ad;
                // Unlike reportLoss, the win notice sends the ad's own eCPM unchanged, without
                // jitterUp.
                aSplash.sendWinNotification(aSplash.getECPM());
            } else if (className.equals(TextDecoder.decode(new byte[]{}, 212))) {
                UnifiedInterstitialAD aImage = (UnifiedInterstitialAD) ad;
                aImage.sendWinNotification(aImage.getECPM());
            } else if (className.equals(TextDecoder.decode(new byte[]{}, 118))) {
                UnifiedBannerView aBanner = (UnifiedBannerView) ad;
                aBanner.sendWinNotification(aBanner.getECPM());
            } else if (className.equals(StringDecoder.decode(new byte[]{}, 17))) {
                NativeExpressADView aFeedAd = (NativeExpressADView) ad;
                aFeedAd.sendWinNotification(aFeedAd.getECPM());
            } else if (className.equals(TextDecoder.decode(new byte[]{}, 220))) {
                RewardVideoAD aVideo = (RewardVideoAD) ad;
                aVideo.sendWinNotification(aVideo.getECPM());
            } else {
                String m = StringDecoder.decode(new byte[]{}, 137) + ad.getClass().getSimpleName();
                AppLog.debugMessage(StringDecoder.decode(new byte[]{}, 176), m);
            }
        }

    }

}

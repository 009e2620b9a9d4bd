package ad.baidu;

import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;

import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.sdk.core.util.device.DeviceHelper;

/**
 * The Baidu plugin's splash ads by request id. The request being loaded (currentAdInfo) hears the load; the
 * request being shown (adListener) hears shown, clicked and the end, after which the splash's container goes.
 */
public class SplashBidController extends BiddingAdBase {
    public SparseArray<SplashAd> splashAds = new SparseArray<>();
    public AdSlot2 currentAdInfo;
    public AdSlot2 adListener;
    public SplashAd splashAd;
    public RelativeLayout adContainer;

    public final SplashInteractionListener interactionListener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            AdSlot2 slot = currentAdInfo;
            slot.onLoaded();
            SplashAd ad = splashAds.get(slot.getSlotId());
            Inspent.tjEvent(slot, slot.isBidding() && ad != null ? ad.getECPMLevel() : String.valueOf(slot.getPrice()));
        }

        @Override
        public void onAdCacheSuccess() {
            final AdSlot2 slot = currentAdInfo;
            if (!slot.isBidding()) {
                slot.reportWin();
                return;
            }
            SplashAd ad = splashAds.get(slot.getSlotId());
            slot.setBidCallback(new AdSlot2.AdBidCallback() {
                @Override
                public void onWin() {
                    slot.reportWin();
                }

                @Override
                public void onFail() {
                    reportBiddingFail(splashAds, slot);
                }
            });
            if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                slot.reportPrice(Integer.parseInt(ad.getECPMLevel()));
            } else {
                slot.reportFail("", "no price");
            }
        }

        @Override
        public void onAdCacheFailed() {
            currentAdInfo.reportFail("", "cache failed");
        }

        @Override
        public void onAdFailed(String errorCode) {
            AppLog.debug(tag, "splash failed " + errorCode);
            splashAds.remove(currentAdInfo.getSlotId());
            currentAdInfo.reportFail(errorCode, errorCode);
        }

        @Override
        public void onAdPresent() {
            if (adListener != null) {
                adListener.notifyShow();
            }
        }

        @Override
        public void onAdExposed() {
            if (adListener != null) {
                adListener.reportExposure();
                Inspent.tjShowEvent(adListener);
            }
        }

        @Override
        public void onAdClick() {
            if (adListener != null) {
                adListener.reportClick();
            }
        }

        @Override
        public void onAdDismissed() {
            end();
        }

        @Override
        public void onAdSkip() {
            end();
        }

        @Override
        public void onLpClosed() {
        }
    };

    private void end() {
        if (adContainer != null) {
            DeviceHelper.detachView(adContainer);
            adContainer = null;
        }
        splashAd = null;
        if (adListener != null) {
            adListener.notifyClosed();
            adListener = null;
        }
    }
}

/*
 * Loads Baidu express interstitial ads for ad slots and turns the SDK's callbacks into reports on
 * each slot. loadAd creates one ad per slot, stores it in ads under the slot id, and attaches a
 * listener that holds both the slot and this manager. While currentSlot has status 5, non-bidding
 * requests go into pendingSlots, and onAdClose later loads them one at a time in queue order.
 * Bidding slots report the ad's eCPM level as their price. They then get a callback that either
 * reports the win or passes the ads map to reportBiddingFail.
 */
package ad.baidu;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.text.codec.bytes.ByteDecoder;
import ad.text.format.TextHelper;
import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.common.text.codec.StringDecoder;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class ExpressInterstitialManager extends BiddingAdBase {
    public SparseArray<ExpressInterstitialAd> ads = new SparseArray<>();
    public AdSlot2 currentSlot;
    public List<AdSlot2> pendingSlots = new ArrayList<>();

    public void loadAd(AdSlot2 slot) {
        // While a type-5 slot is active, non-bidding requests wait in the queue.
        if (this.currentSlot != null && this.currentSlot.getStatus() == 5) {
            if (!slot.isBidding()) {
                this.pendingSlots.add(slot);
                return;
            }
            // A bidding request made while a status-5 slot is active is dropped without queueing
            // or any report.
            return;
        }
        ExpressInterstitialAd ad = new ExpressInterstitialAd(AdManager2.getContext().getApplicationContext(), slot.getPlacementId());
        ad.setLoadListener(new ExpressAdListener(this, slot));
        // The ad is stored before load() so that listener callbacks can look it up again by slot
        // id.
        this.ads.put(slot.getSlotId(), ad);
        ad.load();
        AppLog.debug(BaiduAdapter.TAG, ByteDecoder.decode(new byte[]{}, 60) + slot.getSlotId());
    }

    class ExpressAdListener implements ExpressInterstitialListener {
        private AdSlot2 slot;
        private ExpressInterstitialManager manager;

        ExpressAdListener(ExpressInterstitialManager manager2, AdSlot2 slot2) {
            this.manager = manager2;
            this.slot = slot2;
        }

        @Override
        public void onAdFailed(int code, String message) {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 180) + message);
            // Removing the ad makes later lookups for this slot return null, whereas
            // onAdCacheFailed reports failure but leaves the ad in the map.
            this.manager.ads.remove(this.slot.getSlotId());
            this.slot.reportFail(code + "", message);
        }

        @Override
        public void onAdCacheFailed() {
            AppLog.debug(BaiduAdapter.TAG, ByteDecoder.decode(new byte[]{}, 91));
            this.slot.reportFail("", StringDecoder.decode(new byte[]{}, 90));
        }

        @Override
        public void onNoAd(int code, String message) {
            AppLog.debug(BaiduAdapter.TAG, TextHelper.newIntBuilder(code).append(StringDecoder.decode(new byte[]{}, 189)).append(message).toString());
        }

        @Override
        public void onADLoaded() {
            this.slot.onLoaded();
            if (this.slot.isBidding()) {
                // For bidding slots, an empty eCPM level is only logged; otherwise the string is
                // parsed to an int, so "350" is reported as "350".
                if (TextUtils.isEmpty(this.manager.ads.get(this.slot.getSlotId()).getECPMLevel())) {
                    AppLog.debugMessage(BaiduAdapter.TAG, ByteDecoder.decode(new byte[]{}, 140));
                } else {
                    Inspent.tjEvent(this.slot, Integer.parseInt(this.manager.ads.get(this.slot.getSlotId()).getECPMLevel()) + "");
                }
            } else {
                // Non-bidding slots report the slot's own fixed price rather than a value from the
                // SDK.
                Inspent.tjEvent(this.slot, this.slot.getPrice() + "");
            }
            AppLog.debug(BaiduAdapter.TAG, ByteDecoder.decode(new byte[]{}, 227));
        }

        @Override
        public void onLpClosed() {
            AppLog.debug(BaiduAdapter.TAG, ByteDecoder.decode(new byte[]{}, 178));
        }

        @Override
        public void onADExposed() {
            this.slot.reportExposure();
            Inspent.tjShowEvent(this.slot);
        }

        @Override
        public void onAdCacheSuccess() {
            AppLog.debug(BaiduAdapter.TAG, ByteDecoder.decode(new byte[]{}, 17) + this.slot.getSlotId());
            if (this.slot.isBidding()) {
                // The ad can be null here if onAdFailed already removed it; that case and an empty
                // eCPM level both report failure instead of a price.
                ExpressInterstitialAd ad = this.manager.ads.get(this.slot.getSlotId());
                // The bid callback is set before reportPrice so the auction result has a listener
                // to reach.
                this.slot.setBidCallback(new AdSlotCallbackImpl(this));
                if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    this.slot.reportPrice(Integer.parseInt(ad.getECPMLevel()));
                } else {
                    this.slot.reportFail("", ByteDecoder.decode(new byte[]{}, 50));
                }
            } else {
                // Non-bidding slots count as winners as soon as the ad is cached.
                this.slot.reportWin();
            }
        }

        @Override
        public void onADExposureFailed() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 114));
        }

        @Override
        public void onAdClick() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 216));
            this.slot.reportClick();
        }

        @Override
        public void onAdClose() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 169));
            this.slot.notifyClosed();
            this.slot.release();
            if (this.manager.pendingSlots.size() > 0) {
                // The load runs before removal: with the queue [A, B], if loadAd queues A again
                // the list becomes [A, B, A], and remove(0) leaves [B, A].
                this.manager.loadAd(this.manager.pendingSlots.get(0));
                this.manager.pendingSlots.remove(0);
            }
        }

        /**
         * Sends the slot's auction result back to this listener's slot and manager.
         */
        class AdSlotCallbackImpl implements AdSlot2.AdBidCallback {
            private ExpressAdListener listener;

            AdSlotCallbackImpl(ExpressAdListener listener2) {
                this.listener = listener2;
            }

            @Override
            public void onWin() {
                this.listener.slot.reportWin();
            }

            @Override
            public void onFail() {
                // On a lost bid, the base class receives the whole ads map together with this
                // slot.
                this.listener.manager.reportBiddingFail(this.listener.manager.ads, this.listener.slot);
            }
        }
    }
}

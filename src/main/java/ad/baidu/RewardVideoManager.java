/*
 * Loads rewarded video ads per ad slot and forwards each ad's SDK events to its slot, with the
 * same load, queue and bidding flow as the full-screen manager. loadAd creates and stores one ad
 * per slot id, or queues non-bidding slots while currentSlot is in status 5. A load either reports
 * the parsed eCPM and installs BiddingResultCallback for bidding slots or declares a non-bidding
 * slot the winner. The shared rewarded flag links the events: onAdShow clears it, a successful
 * onRewardVerify sets it, and onAdClose reports success or failure from it before releasing the
 * slot and loading the next queued one.
 */
package ad.baidu;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import android.text.TextUtils;
import android.util.SparseArray;

import com.guard.text.codec.StringDecoder;
import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;

import java.util.ArrayList;
import java.util.List;

import ad.security.strings.codec.impl.Decoder;

public class RewardVideoManager extends BiddingAdBase {
    public SparseArray<RewardVideoAd> rewardAds = new SparseArray<>();// loaded ads, keyed by slot id
    public AdSlot2 currentSlot;
    /**
     * Non-bidding slots deferred by loadAd, served oldest first as ads close.
     */
    public List<AdSlot2> pendingSlots = new ArrayList<>();

    public void loadAd(final AdSlot2 slot) {
        AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 225) + slot.getSlotId());
        // while the current slot is in status 5, non-bidding requests wait in the queue
        if (currentSlot == null || currentSlot.getStatus() != 5) {
            // Built on the activity from AdManager2's context, where the full-screen manager
            // passes the application.
            final RewardVideoAd rewardVideoAd = new RewardVideoAd(AdManager2.getContext().getActivity(), slot.getPlacementId(), new RewardVideoEventListener(this, slot), false);
            // Put into the map before load() so onAdLoaded can fetch the ad by slot id; a repeated
            // slot id overwrites the earlier ad.
            rewardAds.put(slot.getSlotId(), rewardVideoAd);
            rewardVideoAd.load();
        } else if (!slot.isBidding()) {
            this.pendingSlots.add(slot);
        }
    }

    class RewardVideoEventListener implements RewardVideoAd.RewardVideoAdListener {
        private final RewardVideoManager manager;
        private final AdSlot2 slot;

        public RewardVideoEventListener(RewardVideoManager manager, AdSlot2 slot) {
            this.manager = manager;
            this.slot = slot;
        }

        @Override
        public void onAdShow() {
            AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 213));
            this.slot.notifyShow();
            // Cleared on each show, so a reward verified for an earlier ad does not count for this
            // one.
            this.manager.rewarded = false;
            Inspent.tjShowEvent(slot);
        }

        @Override
        public void onAdLoaded() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 245));
            slot.markLoaded();
            // Bidding slots only post a price, e.g. eCPM level "120" parsed to 120 and set on the
            // slot; the win comes later through BiddingResultCallback.
            if (slot.isBidding()) {
                RewardVideoAd ad = rewardAds.get(this.slot.getSlotId());
                this.slot.setBiddingCallback(new BiddingResultCallback(this));
                // No stored ad or an empty eCPM string reports an error; a non-numeric string
                // makes parseInt throw NumberFormatException.
                if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int ecpm = Integer.parseInt(ad.getECPMLevel());
                    Inspent.tjEvent(slot, ecpm + "");
                    this.slot.setEcpm(ecpm);
                } else {
                    this.slot.notifyError("", StringDecoder.decode(new byte[]{}, 199));
                }
            } else {
                Inspent.tjEvent(slot, slot.getEcpm() + "");
                this.slot.notifyWin();
            }
        }

        @Override
        public void onAdClick() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 148));
            this.slot.notifyClick();
        }

        @Override
        public void onAdClose(float playScale) {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 235));
            // The close outcome depends on whether onRewardVerify(true) ran after the last
            // onAdShow: success if so, failure otherwise.
            if (this.manager.rewarded) {
                this.slot.notifySuccess();
            } else {
                this.slot.notifyFailed("", StringDecoder.decode(new byte[]{}, 190));
            }
            slot.release();
            // Loads the head first, then removes index 0; if loadAd queues it again, it just moves
            // to the tail.
            if (this.manager.pendingSlots.size() > 0) {
                this.manager.loadAd(this.manager.pendingSlots.get(0));
                this.manager.pendingSlots.remove(0);
            }
        }

        @Override
        public void onAdFailed(String s) {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 137) + s);
            // Drops the failed ad so the map keeps only live ads.
            this.manager.rewardAds.remove(this.slot.getSlotId());
            this.slot.notifyError("", s);
        }

        @Override
        public void onRewardVerify(boolean success) {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 168) + success);
            // A failed verification leaves the flag false, so the later close reports failure.
            if (success) {
                this.manager.rewarded = true;
                this.slot.notifyReward();
            }
        }

        @Override
        public void playCompletion() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 176));
        }

        @Override
        public void onAdSkip(float playScale) {
        }

        @Override
        public void onVideoDownloadSuccess() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 33));
        }

        @Override
        public void onVideoDownloadFailed() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 123));
        }

        class BiddingResultCallback implements AdSlot2.AdBidCallback {
            private RewardVideoEventListener listener;

            public BiddingResultCallback(RewardVideoEventListener listener) {
                this.listener = listener;
            }


            @Override
            public void onWin() {
                this.listener.slot.notifyWin();
            }

            @Override
            public void onFail() {
                // Gives the shared rewardAds map and this slot to BiddingAdBase.reportBiddingFail.
                this.listener.manager.reportBiddingFail(this.listener.manager.rewardAds, this.listener.slot);
            }

        }
    }

    /**
     * One flag for every slot of this manager, so ads shown at the same time would share its
     * value.
     */
    public boolean rewarded = false;
}

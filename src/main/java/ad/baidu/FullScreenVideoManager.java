/*
 * Loads full-screen video ads for ad slots and routes each ad's SDK events back to the slot that
 * asked for it. loadAd builds one ad per slot, stores it in fullScreenAds under the slot id and
 * starts loading, or, while currentSlot is in status 5, queues non-bidding slots instead. When an
 * ad loads, a bidding slot reports its eCPM and gets a callback that later announces the win or
 * passes the ad map to reportBiddingFail, while a non-bidding slot wins at once. Each close
 * releases its slot and loads the oldest queued slot.
 */
package ad.baidu;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import android.text.TextUtils;
import android.util.SparseArray;

import com.guard.text.codec.StringDecoder;
import com.app.startup.BaiduAdapter;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;

import java.util.ArrayList;
import java.util.List;

import ad.security.strings.codec.impl.Decoder;

public class FullScreenVideoManager extends BiddingAdBase{
    public SparseArray<FullScreenVideoAd> fullScreenAds = new SparseArray<>();// loaded ads, keyed by slot id
    /**
     * Only read in loadAd here; when it is null or in any status other than 5, requests load at
     * once.
     */
    public AdSlot2 currentSlot;
    /**
     * First-in, first-out list of non-bidding slots deferred by loadAd; onAdClose takes at most
     * one entry per close.
     */
    public List<AdSlot2> pendingSlots = new ArrayList<>();
    public void loadAd(AdSlot2 slot) {
        // while the current slot is in status 5, non-bidding requests wait in the queue
        if (currentSlot == null || currentSlot.getStatus() != 5) {
            FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(
                    AdManager2.getContext().getApplication(),
                    slot.getPlacementId(),
                    new FullScreenVideoEventListener(this,slot),
                    false);
            // Stored before load() so onAdLoaded can find the ad by slot id; a second slot with
            // the same id replaces the earlier entry.
            fullScreenAds.put(slot.getSlotId(), fullScreenVideoAd);
            fullScreenVideoAd.load();
        }else if(!slot.isBidding()) {
            pendingSlots.add(slot);
        }
    }

    /**
     * One listener per loadAd call, bound to that call's slot, so events from several ads in
     * flight reach the right slot.
     */
    class FullScreenVideoEventListener implements FullScreenVideoAd.FullScreenVideoAdListener {
        private final FullScreenVideoManager manager;
        private final AdSlot2 slot;

        public FullScreenVideoEventListener(FullScreenVideoManager manager, AdSlot2 slot) {
            this.manager = manager;
            this.slot = slot;
        }

        @Override
        public void onAdShow() {
            this.slot.notifyShow();
            AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 163));
            Inspent.tjShowEvent(slot);
        }

        @Override
        public void onAdLoaded() {
            AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 15));
            this.slot.markLoaded();
            // A bidding slot submits a price instead of winning: the eCPM level string is parsed,
            // e.g. "350" becomes 350, then reported and set on the slot, and the win arrives later
            // through FullScreenBiddingCallback.
            if(slot.isBidding()){
                FullScreenVideoAd ad = fullScreenAds.get(this.slot.getSlotId());
                slot.setBiddingCallback(new FullScreenBiddingCallback(this));
                // A missing map entry or an empty eCPM string turns the load into an error; a
                // non-numeric string makes parseInt throw NumberFormatException.
                if(ad!=null && !TextUtils.isEmpty(ad.getECPMLevel())){
                    int ecpm = Integer.parseInt(ad.getECPMLevel());
                    Inspent.tjEvent(slot, ecpm+"");
                    slot.setEcpm(ecpm);
                }else{
                    slot.notifyError("",Decoder.decode(new byte[]{}, 253));
                }
            }else{
                Inspent.tjEvent(slot, slot.getEcpm()+"");
                this.slot.notifyWin();
            }
        }

        @Override
        public void onAdClick() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 122));
            slot.notifyClick();
        }

        @Override
        public void onAdClose(float playScale) {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 119));
            // Every close counts as success here, whether the video ended or was skipped;
            // playScale is not read.
            this.slot.notifySuccess();
            this.slot.release();
            // The head is loaded before it is removed; if status 5 still holds, loadAd appends it
            // again, so the net effect moves it to the tail rather than shrinking the queue.
            if (this.manager.pendingSlots.size() > 0) {
                this.manager.loadAd(this.manager.pendingSlots.get(0));
                this.manager.pendingSlots.remove(0);
            }
        }

        @Override
        public void onAdFailed(String s) {
            AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 160)+s);
            // Removes the failed ad so the map keeps only ads that have not failed.
            this.manager.fullScreenAds.remove(this.slot.getSlotId());
            this.slot.notifyError("",s);
        }

        @Override
        public void playCompletion() {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 223));
        }

        @Override
        public void onAdSkip(float playScale) {
            AppLog.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 99));
        }

        @Override
        public void onVideoDownloadSuccess() {
            AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 23));
        }

        @Override
        public void onVideoDownloadFailed() {
            AppLog.debug(BaiduAdapter.TAG, Decoder.decode(new byte[]{}, 45));
        }
        /**
         * Registered on the slot through setBiddingCallback in onAdLoaded; it reaches the slot and
         * manager through the listener it wraps.
         */
        class FullScreenBiddingCallback implements AdSlot2.AdBidCallback{
            private FullScreenVideoEventListener listener;
            public FullScreenBiddingCallback(FullScreenVideoEventListener listener){
                this.listener = listener;
            }
            @Override
            public void onWin() {
                this.listener.slot.notifyWin();
            }
            @Override
            public void onFail() {
                // Passes the whole shared ad map together with this slot to
                // BiddingAdBase.reportBiddingFail.
                this.listener.manager.reportBiddingFail(this.listener.manager.fullScreenAds,this.listener.slot);
            }

        }
    }
}

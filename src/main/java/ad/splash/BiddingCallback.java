/*
 * Handles the result of a bidding round for a full-screen video ad that a FullScreenVideoListener
 * has cached. A win marks that listener's slot ready. A loss first reports the loss to the stored
 * ad, if one exists, using a value derived from its media extra info. It then drops the ad from
 * the loader's map.
 */
package ad.splash;

import com.support.codec.util.StringDecoder;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.meldeto.headline.HeadlineAdapter;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.text.decode.impl.base.TextDecoder;

 public class BiddingCallback implements AdSlot2.AdBidCallback {
    public final FullScreenVideoListener listener;

     public BiddingCallback(FullScreenVideoListener listener) {
         this.listener = listener;
     }

     @Override
     public void onWin() {
         AppLog.debugTraced(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 197));
         listener.adSlot.notifyReady();
     }

     @Override
     public void onFail() {
         AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 168));
         // The ad is looked up by slot id in the map filled when the video was cached. When
         // nothing is stored, the loss report is skipped and only the removal below runs.
         if(listener.loader.adsByRequest.get(listener.adSlot.getSlotId())!=null) {
             ((TTFullScreenVideoAd)listener.loader.adsByRequest.get(listener.adSlot.getSlotId())).loss((double) AdConfigLoader.jitterUp((Integer)
                     listener.loader.adsByRequest.get(listener.adSlot.getSlotId()).getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 123)))
                     , StringDecoder.decode(new byte[]{}, 57), null);
         }
         // Removal runs on every loss, so a later lookup under this slot id finds no ad.
         listener.loader.adsByRequest.remove(listener.adSlot.getSlotId());
     }

}

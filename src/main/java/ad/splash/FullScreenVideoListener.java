/*
 * Receives the SDK's callbacks for one full-screen video request and passes their outcome to the
 * AdSlot2 the request was made for. An error becomes a slot failure. A load may copy one
 * media-extra value into the slot and reports an event carrying a price. Caching stores the ad in
 * the loader's map by slot id. A non-bidding slot is then marked ready, while a bidding slot
 * registers a BiddingCallback and reports the ad's price, or fails when no price is present.
 */
package ad.splash;

import android.text.TextUtils;

import com.support.codec.util.StringDecoder;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.meldeto.headline.HeadlineAdapter;

import ad.manager.AdSlot2;
import ad.text.decode.impl.base.TextDecoder;
import ad.text.format.TextHelper;
import ad.util.log.AppLog;

public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

    public final FullScreenVideoLoader loader;
    public final AdSlot2 adSlot;

    public FullScreenVideoListener(FullScreenVideoLoader loader, AdSlot2 adSlot){
        this.loader = loader;
        this.adSlot = adSlot;
    }

    @Override
    public void onError(int code, String message) {

        StringBuilder builder = new StringBuilder();
        TextHelper.appendDecoded(new byte[]{}, 205, builder, code);
        AppLog.debugMessage(HeadlineAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 30)).append(message).toString());

        // The numeric error code is passed on as a string, so the slot gets the same code that was
        // logged.
        adSlot.notifyFail(String.valueOf(code),message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

        // A null media extra map skips the check. Only a non-empty value under the checked key
        // causes an extra to be put on the slot.
        if(ttFullScreenVideoAd.getMediaExtraInfo() != null){
            boolean primeRit = !TextUtils.isEmpty((String) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 121)));
            if(primeRit){
                adSlot.putExtra(TextDecoder.decode(new byte[]{}, 72),(String) ttFullScreenVideoAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 31)));
            }
        }

        adSlot.notifyLoaded();

        // Bidding slots report the value read from the ad's media info, others the slot's own
        // price. String concatenation turns a null lookup into the text "null" rather than
        // throwing.
        if (adSlot.isBidding()) {
            Inspent.tjEvent(adSlot,""+ttFullScreenVideoAd.getMediaExtraInfo()
                    .get(StringDecoder.decode(new byte[]{}, 124)));
        }else{
            Inspent.tjEvent(adSlot,""+adSlot.getPrice());
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

        AppLog.debugMessage(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 213) + (Integer) ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 209)));

        // The ad is stored before any bidding step so that BiddingCallback.onFail can find it
        // under the same slot id.
        loader.adsByRequest.put(adSlot.getSlotId(), ttFullScreenVideoAd);

        if (adSlot.isBidding()) {
            // The callback is set before the price is reported, so it is already in place when the
            // bid outcome arrives.
            adSlot.setBiddingCallback(new BiddingCallback(this));
            Integer price;

            // When the price entry is absent, the bidding slot fails with an empty code instead of
            // reporting a price.
            if (ttFullScreenVideoAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 15)) != null) {

                price = (Integer) ttFullScreenVideoAd.getMediaExtraInfo()
                        .get(TextDecoder.decode(new byte[]{}, 49));

                adSlot.reportPrice(price);
            }else{
                adSlot.notifyFail(""
                        , StringDecoder.decode(new byte[]{}, 212));
            }
        }else{
            // Non-bidding slots need no price round and become ready as soon as the video is
            // cached.
            adSlot.notifyReady();
        }
    }

    /**
     * This no-argument overload does nothing.
     */
    @Override
    public void onFullScreenVideoCached() {

    }
}

/*
 * Takes the result of an express draw-feed load and carries it through rendering into an AdSlot2.
 * A failed or empty load goes to onLoadFailed. Otherwise the first ad is wrapped in a
 * NativeAdData, given video and interaction listeners, and rendered. A successful render fills in
 * size extras and the media view before handing the data to onAdRendered, while clicks and shows
 * are forwarded as notifications.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.text.codec.strings.StringCodec;

import com.strings.core.decode.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.garlaTix.O.ad.NativeAdData;
import com.meldeto.headline.HeadlineAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.List;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    /**
     * Receives every outcome and is shared with the anonymous interaction listener through
     * NativeExpressLoadListener.this.
     */
    public final AdSlot2 adSlot2;

    public NativeExpressLoadListener(AdSlot2 adSlot2) {
        this.adSlot2 = adSlot2;
    }

    @Override
    public void onError(int i, String str) {
        AppLog.debugTraced(HeadlineAdapter.TAG, StringCodec.decode(new byte[]{}, 121) + str);
        this.adSlot2.onLoadFailed(i + "", str);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty list is reported with an empty error code and the same message that is logged;
        // a null list would throw here.
        if (list.isEmpty()) {
            AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 240));
            this.adSlot2.onLoadFailed("", StringDecoder.decode(new byte[]{}, 240));
            return;
        }
        AppLog.debugTraced(HeadlineAdapter.TAG, StringCodec.decode(new byte[]{}, 234));
        this.adSlot2.onLoadStart();
        // Created once and captured by the interaction listener, which completes it in
        // onRenderSuccess.
        NativeAdData nativeAdData = new NativeAdData(ad.manager.AdManager2.getContext().getApplication(), this.adSlot2);
        nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 253));
        TTNativeExpressAd expressAd = list.get(0);
        // The extra is copied to the slot only when the ad, its media extra info and the looked-up
        // string are all present and the string is non-empty.
        if (!(expressAd == null || expressAd.getMediaExtraInfo() == null || TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 164))))) {
            AdSlot2 slot = this.adSlot2;
            slot.setExtra(StringCodec.decode(new byte[]{}, 199), (String) expressAd.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 186)));
        }
        expressAd.setVideoAdListener(new ExpressVideoListener());
        expressAd.setCanInterruptVideoPlay(true);
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                NativeExpressLoadListener.this.adSlot2.notifyClicked();
            }

            @Override
            public void onAdShow(View view, int i) {
                NativeExpressLoadListener.this.adSlot2.notifyShown();
            }

            @Override
            public void onRenderFail(View view, String str, int i) {
                NativeExpressLoadListener.this.adSlot2.onLoadFailed(i + "", str);
            }

            @Override
            public void onRenderSuccess(View view, float f, float f2) {
                Log.d(HeadlineAdapter.TAG, StringCodec.decode(new byte[]{}, 253) + f + StringCodec.decode(new byte[]{}, 213) + f2);
                // Rendered width and height are stored as strings in the ad info extras, for
                // example 360.0 becomes "360.0".
                Map<String, String> extras = nativeAdData.getAdInfo().getExtras();
                extras.put(StringDecoder.decode(new byte[]{}, 112), String.valueOf(f));
                extras.put(StringCodec.decode(new byte[]{}, 140), String.valueOf(f2));
                nativeAdData.setMediaView(view);
                nativeAdData.setRegisterListener(new NoOpAdRegistrar());
                TTNativeExpressAd ad = expressAd;
                if (!(ad == null || ad.getMediaExtraInfo() == null || TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 41))))) {
                    AdSlot2 adSlot2 = NativeExpressLoadListener.this.adSlot2;
                    adSlot2.setExtra(StringCodec.decode(new byte[]{}, 226), (String) expressAd.getMediaExtraInfo().get(StringCodec.decode(new byte[]{}, 69)));
                }
                // Called last, after the extras, media view and registrar are set, so the slot
                // receives a complete NativeAdData.
                NativeExpressLoadListener.this.adSlot2.onAdRendered(nativeAdData);
            }
        });
        // The outcome comes back through onRenderSuccess or onRenderFail.
        expressAd.render();
    }
}

/*
 * Handles the result of a native express ad load for one request. Errors are logged and reported
 * back to the request. A successful load records an event, caches the first ad under the request's
 * slot id and registers a bid callback. The price is then copied from the ad's media extra map.
 * The callback drops the cached ad when the bid is lost.
 */
package ad.splash;

import android.text.TextUtils;

import ad.box.impl.AdConfigLoader;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.text.codec.impl.TextDecoder;
import ad.text.format.TextHelper;
import com.app.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meldeto.headline.HeadlineAdapter;

import java.util.List;

public class NativeExpressAdCallback implements TTAdNative.NativeExpressAdListener {

    /**
     * Its expressAds map holds one loaded ad per slot id; entries are added on load and removed on
     * bid loss.
     */
    public final ExpressAdCache manager;
    public final AdSlot2 request;

    public NativeExpressAdCallback(ExpressAdCache manager, AdSlot2 request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onError(int code, String message) {
        StringBuilder builder = new StringBuilder();
        // writes the decoded prefix and the error code into the builder
        TextHelper.appendDecoded(new byte[]{}, 67, builder, code);
        AppLog.debug(HeadlineAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 36)).append(message).toString());
        // The numeric code is passed on as a string.
        request.reportError(code + "", message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        request.markLoaded();
        // An empty list is reported with an empty code, and the method returns before anything is
        // cached or a callback is set.
        if (list.size() == 0) {
            request.reportError("", StringDecoder.decode(new byte[]{}, 57));
            return;
        }
        TTNativeExpressAd ad = list.get(0);
        // When bidding, the event value comes from the ad's media extra map; otherwise it is the
        // request's current price.
        if(request.isBidding())
            Inspent.tjEvent(request, ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 4)) + "");
        else Inspent.tjEvent(request, request.getPrice() + "");
        if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 76)))) {
            request.putExtra(TextDecoder.decode(new byte[]{}, 77), (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 101)));
        }
        final TTNativeExpressAd nativeAd = list.get(0);
        manager.expressAds.put(request.getSlotId(), nativeAd);
        // Only runs once the bid outcome is delivered to the request.
        request.setBidCallback(new AdSlot2.AdBidCallback() {
            @Override
            public void onWin() {
                AppLog.debugTraced(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{},
                        19));
                request.notifyWin();
            }
            @Override
            public void onFail() {
                AppLog.debugTraced(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{},
                        181));
                // The loss value is the media extra Integer passed through
                // AdConfigLoader.jitterUp.
                nativeAd.loss((double) AdConfigLoader.jitterUp((Integer) nativeAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{},
                250))),StringDecoder.decode(new byte[]{},192),null);
                manager.expressAds.remove(request.getSlotId());
            }
        });
        // The ad stays cached and the callback stays registered even when this check reports an
        // error.
        if (nativeAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 52)) == null) {
            request.reportError("", TextDecoder.decode(new byte[]{}, 81));
            return;
        }
        // The price is cast from the media extra map, and the event is recorded again with the new
        // price.
        request.setPrice((Integer) nativeAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 139)));
        Inspent.tjEvent(request, request.getPrice() + "");
    }
}

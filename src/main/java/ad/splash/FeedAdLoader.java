/*
 * Builds one SDK feed-ad request per AdSlot2 and hands the result to a new FeedLoadListener. Each
 * request asks for one ad, with deep links on and the preload load type. The loader also owns
 * feedAds, which the listeners fill and clear. For aggregated requests it keeps primeRit and the
 * call counter across calls, so one loader must be reused for a whole group of requests.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.common.text.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.meldeto.headline.HeadlineAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.text.codec.TextCodec;
import ad.util.log.AppLog;
import ad.util.log.DeviceInfo;
import ad.util.log.IntPair;

/**
 * 信息流广告加载类
 *
 */
public class FeedAdLoader extends EmptyPlaceholder {

    /**
     * Keys are request ids. FeedLoadListener adds entries; NativeCloseListener and
     * BiddingListener.onFail remove them.
     */
    public SparseArray<TTFeedAd> feedAds = new SparseArray<>();
    // 首次请求的rit，作为组合请求的primeRit
    public String primeRit;
    // 组合请求计数
    public int call;
    public int channelCount;

    public void loadFeedAd2(final AdSlot2 adSlot) {
        IntPair size = DeviceInfo.getScreenSize(AdManager2.getContext().getApplication());
        channelCount = size.getFirst();
        int max = size.getSecond();
        // Keeps the smaller of the two values DeviceInfo.getScreenSize returns, e.g. 1080 and 2340
        // give 1080.
        if (channelCount > max) {
            channelCount = max;
        }
        AdSlot.Builder payload = new AdSlot.Builder().setCodeId(adSlot.getCodeId())
                .setSupportDeepLink(true).setAdCount(1).setAdLoadType(TTAdLoadType.PRELOAD);

        String str = adSlot.getExtraString(TextCodec.decode(new byte[]{}, 116));
        // An empty or absent extra string skips aggregation and sends a plain request.
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject obj = new JSONObject(str);
                // If the aggregation key is missing, getInt throws and the outer catch leaves a
                // plain request. A missing count only leaves aggreCnt at 0.
                int isAggregation = obj.getInt(TextCodec.decode(new byte[]{}, 227));
                int aggreCnt = 0;
                try {
                    aggreCnt = obj.getInt(StringDecoder.decode(new byte[]{}, 203));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isAggregation == 1) {
                    // The first aggregated slot's code id becomes primeRit and is kept for later
                    // requests from this loader.
                    if (primeRit == null) {
                        primeRit = adSlot.getCodeId();
                    }
                    // 未凑满组合数量时只计数，不设置组合请求参数
                    if (aggreCnt != 0 && adSlot.isBidding() && call + 1 < aggreCnt) {
                        call++;
                    } else {
                        if (adSlot.isBidding()) {
                            AppLog.debug(HeadlineAdapter.TAG, adSlot.getScene() + TextCodec.decode(new byte[]{}, 14) + aggreCnt);
                        }
                        payload.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException if that extra string is not
                        // a number, and the JSONException catch does not handle it.
                        payload.setAdloadSeq(Integer.valueOf(adSlot.getExtraString(TextCodec.decode(new byte[]{}, 22))));
                        AppLog.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 170) + primeRit + TextCodec.decode(new byte[]{}, 1) + adSlot.getExtraString(StringDecoder.decode(new byte[]{}, 86)));
                        call = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot build = payload.build();
        // The new FeedLoadListener carries this loader, so it can reach feedAds when the SDK calls
        // back.
        TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication())
                .loadFeedAd(build, new FeedLoadListener(this, adSlot));
    }

}

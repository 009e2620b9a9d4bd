/*
 * Builds a full-screen video request for an AdSlot2, sizes accepted images to the screen and hands
 * the results to a new FullScreenVideoListener. State kept across calls ties the pieces together:
 * a map of cached ads by slot id, shared with the listener and BiddingCallback. A prime code id is
 * captured from the first slot whose extra data flags it. A retry counter decides when a bidding
 * slot may send that prime id.
 */
package ad.splash;

import android.text.TextUtils;
import android.util.SparseArray;

import com.support.codec.util.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.meldeto.headline.HeadlineAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.util.log.DeviceInfo;
import ad.util.log.IntPair;
import app.ads.manager.AdManager;
import ad.text.decode.impl.base.TextDecoder;

public class FullScreenVideoLoader extends EmptyPlaceholder {

    public int imageWidth;
    public int imageHeight;
    /**
     * Keyed by slot id. The listener adds an entry when a video is cached, and a bidding loss
     * removes it.
     */
    public SparseArray<TTFullScreenVideoAd> adsByRequest = new SparseArray<>();
    /**
     * Set once from the first flagged slot's code id and reused unchanged for every later flagged
     * request.
     */
    public String primeRit;
    /**
     * Counts flagged bidding loads that went out without the prime id. It is reset to 0 whenever
     * the prime id is sent.
     */
    public int retryCount;

    public void loadAd(final AdSlot2 adSlot) {

        AdManager.getInstance().getTopActivity();
        // The screen size is re-read on each load and stored in the fields before being used as
        // the accepted image size.
        IntPair dm = DeviceInfo.getScreenSize(AdManager2.getContext().getApplication());
        imageWidth = dm.getFirst();
        imageHeight = dm.getSecond();

        AppLog.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 103) + adSlot.getSlotId());
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                //穿山甲广告位
                .setCodeId(adSlot.getCodeId())
                //支持 deeplink
                .setSupportDeepLink(true)
                //一次拉取1条广告
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(500,500)
                //选填 穿山甲用户的id
                .setUserID(StringDecoder.decode(new byte[]{}, 75))
                //广告渠道标记
                .setMediaExtra(StringDecoder.decode(new byte[]{}, 34))
                //本次广告的需求，预加载
                .setAdLoadType(TTAdLoadType.PRELOAD)
                //设置拉起后展示横屏
                .setOrientation(2);

        // Without this extra data, the prime logic is skipped and the request is sent with the
        // base settings only.
        String extraDataStr = adSlot.getExtra(TextDecoder.decode(new byte[]{}, 147));
        if(!TextUtils.isEmpty(extraDataStr)){
            try {
                JSONObject jsonObject = new JSONObject(extraDataStr);
                // This key is required. A missing key throws JSONException, which is caught below
                // and skips all prime handling.
                int isPrimeRit = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 106));
                int limitCount = 0;
                // The limit is optional. A missing key leaves it at 0, which lets the prime id be
                // used on every load.
                try {
                    limitCount = jsonObject.getInt(TextDecoder.decode(new byte[]{}, 141));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Example with limitCount 3 on a bidding slot: retryCount 0 gives 1>=3, false, so
                // it becomes 1. Next 2>=3 is false, so it becomes 2. Then 3>=3 is true, so the
                // third load sends the prime id and the counter resets to 0.
                if(isPrimeRit == 1){
                    if(this.primeRit == null){
                        this.primeRit = adSlot.getCodeId();
                    }
                    // bidding slots only use the prime rit once the retry limit is reached
                    if(limitCount == 0 || !adSlot.isBidding() || retryCount + 1 >= limitCount){
                        if(adSlot.isBidding()){
                            AppLog.debug(HeadlineAdapter.TAG, adSlot.getSlotTag()+StringDecoder.decode(new byte[]{}, 128)+limitCount);
                        }

                        adSlotBuilder.setPrimeRit(this.primeRit);
                        // This extra must hold a decimal integer; otherwise Integer.valueOf throws
                        // a NumberFormatException that propagates out of loadAd.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(adSlot.getExtra(StringDecoder.decode(new byte[]{}, 186))));

                        AppLog.debug(HeadlineAdapter.TAG,StringDecoder.decode(new byte[]{}, 206) + this.primeRit + StringDecoder.decode(new byte[]{}, 130) + adSlot.getExtra(TextDecoder.decode(new byte[]{}, 199)));

                        retryCount = 0;
                    }else{
                        // Only flagged bidding loads below the limit reach this branch.
                        retryCount ++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        AdSlot mTTAdSlot = adSlotBuilder.build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication());
        // Each request gets its own listener, so the callbacks report to the slot that started it.
        ttAdNative.loadFullScreenVideoAd(mTTAdSlot, new FullScreenVideoListener(this,adSlot));
    }

}

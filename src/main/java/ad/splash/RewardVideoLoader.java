/*
 * Builds reward-video load requests for AdSlot2 slots and keeps the loaded ads in adCache by slot
 * id. The first loadAd call only reads the screen size and schedules itself again; later calls
 * build an AdSlot and pass it to a new RewardLoadListener. The primeRit and retryCount values
 * persist across calls and decide when prime-slot parameters are attached.
 */
package ad.splash;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.text.codec.core.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welvoro.device.DeviceUtils;
import com.meldeto.headline.HeadlineAdapter;
import ad.common.text.codec.TextDecoder;
import ad.manager.AdManager2;
import ad.manager.AdSlot2;
import ad.util.log.AppLog;
import ad.util.log.DeviceInfo;
import ad.util.log.IntPair;
import app.link.xmlconfig.SplashConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频广告加载
 */
public class RewardVideoLoader extends EmptyPlaceholder {

    // 广告缓存
    public final SparseArray<TTRewardVideoAd> adCache = new SparseArray<>();
    /**
     * Counts loadAd calls, and only the value 1 takes the deferred path.
     */
    public int requestCount = 0;

    public int imageWidth;
    public int imageHeight;

    public void loadAd(final AdSlot2 slot) {
        requestCount++;

        // Example: the first call sets requestCount to 1, stores the screen size and returns; the
        // delayed rerun makes it 2 and goes on to load.
        if (requestCount == 1) {
            // 第一次请求，获取屏幕宽高
            IntPair pair = DeviceInfo.getScreenSize(AdManager2.getContext().getApplication());
            imageWidth = pair.getFirst();
            imageHeight = pair.getSecond();

            // 延时2s后重新加载
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(slot);
                }
            }, 2000);
            return;
        }

        int index = SplashConfig.getInstance().getPageIndex();
        // Page index 0 gives orientation 2, and any other index gives 1.
        int orientation = index == 0 ? 2 : 1;

        JSONObject obj = new JSONObject();
        try {
            obj.put(TextDecoder.decode(new byte[]{}, 81), slot.getPrimaryValue());
            obj.put(StringDecoder.decode(new byte[]{}, 92), slot.getSecondaryValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 170) + obj.toString());

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(slot.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(imageWidth, imageHeight)// 传入像素大小
                .setUserID(DeviceUtils.getCachedSerial())
                .setMediaExtra(obj.toString())
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        String extra = slot.getConfigString(StringDecoder.decode(new byte[]{}, 50));

        // Prime-slot parameters are considered only when this config string is non-empty and
        // parses as JSON with the integer field; a parse error skips them, but the load still goes
        // ahead.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject obj2 = new JSONObject(extra);
                int adn = obj2.getInt(StringDecoder.decode(new byte[]{}, 187));
                int limit = 0;

                // A missing limit stays 0, which turns off the retry skip below.
                try {
                    limit = obj2.getInt(TextDecoder.decode(new byte[]{}, 231));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (adn == 1) {
                    // The first code id seen is kept as primeRit and reused for later requests on
                    // this loader.
                    if (primeRit == null) {
                        primeRit = slot.getCodeId();
                    }

                    // Example with limit 3 and retry enabled: at retryCount 0 and 1 the check
                    // passes (1<3, 2<3) and the parameters are skipped; at 2 it fails, so the
                    // parameters are attached and the counter resets, which means every third
                    // request carries them.
                    if (limit != 0 && slot.isRetryEnabled() && retryCount + 1 < limit) {
                        // 已经重试了n次，在n次内，就不传ADN相关参数
                        retryCount++;
                    } else {
                        if (slot.isRetryEnabled()) {
                            AppLog.debug(HeadlineAdapter.TAG, slot.getSecondaryValue() + TextDecoder.decode(new byte[]{}, 202) + limit);
                        }
                        builder.setPrimeRit(primeRit);
                        builder.setAdloadSeq(Integer.valueOf(slot.getConfigString(StringDecoder.decode(new byte[]{}, 250))));
                        AppLog.debug(HeadlineAdapter.TAG, TextDecoder.decode(new byte[]{}, 137)
                                + primeRit + StringDecoder.decode(new byte[]{}, 246)
                                + slot.getConfigString(TextDecoder.decode(new byte[]{}, 189)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = builder.build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdManager2.getContext().getApplication());
        adNative.loadRewardVideoAd(adSlot, new RewardLoadListener(this, slot));
    }

    public boolean loading = false;
    public String primeRit;
    public int retryCount;
}

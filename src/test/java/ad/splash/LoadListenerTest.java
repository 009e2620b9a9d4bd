package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ad.manager.AdSlot2;
import app.ads.manager.AdManager;

/** Pangle load and reward callbacks always end the request: ready, failed or rewarded as the SDK says. */
@RunWith(RobolectricTestRunner.class)
public class LoadListenerTest {
    private TTAdNative adNative;

    @Before
    public void setUp() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        adNative = TTAdSdk.getAdManager().createAdNative(RuntimeEnvironment.getApplication());
    }

    private static AdSlot2 slot(int id, String type, int bidding) {
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":" + id + ",\"type\":\"" + type + "\",\"posId\":\"csj-" + type + "\",\"bidding\":" + bidding + ",\"price\":500}");
        return slot;
    }

    /** An ad as the SDK hands it when it has no media extra info. */
    private static <T> T withoutExtraInfo(T ad) throws Exception {
        Class<?> type = ad.getClass();
        while (type.getSuperclass() != Object.class) {
            type = type.getSuperclass();
        }
        Field field = type.getDeclaredField("mediaExtraInfo");
        field.setAccessible(true);
        field.set(ad, null);
        return ad;
    }

    @Test
    public void feedAdWithoutExtraInfoIsDeliveredOrFailsItsBid() throws Exception {
        List<TTFeedAd> ads = new ArrayList<>();
        adNative.loadFeedAd(new AdSlot.Builder().build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                ads.addAll(list);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        TTFeedAd ad = withoutExtraInfo(ads.get(0));

        AdSlot2 plain = slot(41, "feed", 0);
        new FeedLoadListener(new FeedAdLoader(), plain).onFeedAdLoad(Collections.singletonList(ad));
        assertEquals(AdSlot2.STATUS_READY, plain.getStatus());

        AdSlot2 bidding = slot(42, "feed", 1);
        new FeedLoadListener(new FeedAdLoader(), bidding).onFeedAdLoad(Collections.singletonList(ad));
        assertEquals(AdSlot2.STATUS_FAILED, bidding.getStatus());
    }

    @Test
    public void biddingSplashWithoutExtraInfoFailsItsLoad() throws Exception {
        List<CSJSplashAd> ads = new ArrayList<>();
        adNative.loadSplashAd(new AdSlot.Builder().build(), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                ads.add(ad);
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
            }
        }, 5000);
        shadowOf(Looper.getMainLooper()).idle();

        AdSlot2 bidding = slot(43, "splash", 1);
        new SplashLoadListener(new SplashAdManager(), bidding).onSplashRenderSuccess(withoutExtraInfo(ads.get(0)));
        assertEquals(AdSlot2.STATUS_FAILED, bidding.getStatus());
    }

    @Test
    public void emptyExpressLoadFailsTheRequest() {
        AdSlot2 slot = slot(44, "draw", 0);
        new NativeExpressLoadListener(slot).onNativeExpressAdLoad(new ArrayList<>());
        assertEquals(AdSlot2.STATUS_FAILED, slot.getStatus());
    }

    @Test
    public void rewardIsGivenOnlyOnAVerifiedResult() {
        List<TTRewardVideoAd> ads = new ArrayList<>();
        adNative.loadRewardVideoAd(new AdSlot.Builder().build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ads.add(ad);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        AdSlot2 slot = slot(45, "reward", 0);
        RewardVideoListener listener = new RewardVideoListener(new RewardVideoLoader(), slot, ads.get(0));
        listener.onRewardVerify(false, 0, "", 1, "rejected");
        assertFalse(slot.isRewarded());
        listener.onRewardVerify(true, 1, "coin", 0, "");
        assertTrue(slot.isRewarded());
    }
}

package ad.adapter.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import ad.baidu.RewardVideoManager;
import ad.manager.AdSlot2;
import ad.manager.BridgeHost;
import app.ads.manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    /**
     * Reward video through the GDT and Baidu agents: each loads the request's video (ready), shows it over the activity
     * and lets it go; the stand-in plays no video, so no reward is given: GDT's request ends closed, Baidu's released.
     */
    @Test
    public void gdtAndBaiduRewardVideosLoadShowAndClose() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdSlot2 gdt = new AdSlot2();
        gdt.parse("{\"id\":51,\"type\":\"reward\",\"posId\":\"gdt-reward\"}");
        AdPlugin gdtAgent = new AdPlugin();
        gdtAgent.enqueueSlot(gdt);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, gdt.getStatus());
        gdtAgent.show(gdt, new BridgeHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void showView(View view, String fragId) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gdt.isShown());
        assertEquals(AdSlot2.STATUS_CLOSED, gdt.getStatus());

        AdSlot2 baidu = new AdSlot2();
        baidu.parse("{\"id\":52,\"type\":\"reward\",\"posId\":\"bd-reward\"}");
        RewardVideoManager baiduAgent = new RewardVideoManager();
        baiduAgent.loadAd(baidu);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATUS_READY, baidu.getStatus());
        baiduAgent.rewardAds.get(baidu.getSlotId()).show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(baidu.isShown());
        assertEquals(AdSlot2.STATUS_DISCARDED, baidu.getStatus());
    }

    /** A GDT reward video whose load fails (error 4014) fails its own request, and its dead ad is dropped. */
    @Test
    public void gdtRewardVideoLoadFailureFailsItsOwnRequest() throws Exception {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":53,\"type\":\"reward\",\"posId\":\"gdt-failing\"}");
        AdPlugin agent = new AdPlugin();
        agent.enqueueSlot(slot);
        Field adsField = AdPlugin.class.getDeclaredField("videoAds");
        adsField.setAccessible(true);
        SparseArray<?> ads = (SparseArray<?>) adsField.get(agent);
        Field listenerField = RewardVideoAD.class.getDeclaredField("listener");
        listenerField.setAccessible(true);
        RewardVideoADListener listener = (RewardVideoADListener) listenerField.get(ads.get(slot.getSlotId()));

        listener.onError(new AdError(4014, "no ad"));
        assertEquals(AdSlot2.STATUS_FAILED, slot.getStatus());
        assertNull(ads.get(slot.getSlotId()));
    }
}

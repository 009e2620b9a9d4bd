package ad.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.text.codec.core.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import ad.common.text.codec.TextDecoder;
import ad.manager.AdSlot2;
import app.ads.manager.AdManager;

@RunWith(RobolectricTestRunner.class)
public class BiddingTest {

    /**
     * Pangle reward video in a bidding request (floor 500): the stand-in's ad carries no price, so its load fails;
     * given the network's price 300 it loses and the network is told a loss at a price above 300; at 500 it wins.
     */
    @Test
    public void bidUnderTheFloorIsToldItsLossAndOneAtTheFloorWins() throws Exception {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":31,\"type\":\"reward\",\"posId\":\"csj-reward\",\"bidding\":1,\"price\":500}");
        RewardVideoLoader loader = new RewardVideoLoader();
        loader.loadAd(slot);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AdSlot2.STATUS_FAILED, slot.getStatus());
        TTRewardVideoAd ad = loader.adCache.get(slot.getSlotId());
        assertNotNull(ad);

        // the network's price, under the keys the loader and the bid callback read it from
        ad.getMediaExtraInfo().put(StringDecoder.decode(new byte[]{}, 242), 300);
        ad.getMediaExtraInfo().put(StringDecoder.decode(new byte[]{}, 186), 300);
        ad.getMediaExtraInfo().put(TextDecoder.decode(new byte[]{}, 50), 300);
        new RewardLoadListener(loader, slot).onRewardVideoCached(ad);
        Field lossPrice = ad.getClass().getSuperclass().getDeclaredField("lossPrice");
        lossPrice.setAccessible(true);
        assertTrue((Double) lossPrice.get(ad) > 300);
        assertNull(loader.adCache.get(slot.getSlotId()));

        AdSlot2 won = new AdSlot2();
        won.parse("{\"id\":32,\"type\":\"reward\",\"posId\":\"csj-reward\",\"bidding\":1,\"price\":500}");
        loader.adCache.put(won.getSlotId(), ad);
        ad.getMediaExtraInfo().put(StringDecoder.decode(new byte[]{}, 186), 500);
        new RewardLoadListener(loader, won).onRewardVideoCached(ad);
        assertEquals(AdSlot2.STATUS_READY, won.getStatus());
        assertNotNull(loader.adCache.get(won.getSlotId()));
    }
}

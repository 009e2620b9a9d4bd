package com.bytedance.sdk.openadsdk.core.ad.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel;
import com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.ad.callback.LoadCallbackHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAd;
import com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The full-screen loader hands its loaded ad to the SDK listener (as no reward video) and to the app's callback. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdLoaderTest {
    @Test
    public void aLoadedFullScreenAdReachesBothListeners() {
        final Object[] heard = new Object[3];
        LoadCallbackHolder sdkListener = new LoadCallbackHolder() {
            @Override
            public void onComplete(AdModel model, AdInfo2 ad, RewardAdRequest request, boolean reward) {
                heard[0] = request;
                heard[1] = reward;
            }
        };
        LoadCallback appCallback = new LoadCallback() {
            @Override
            public void onComplete(RewardAdRequest request) {
                heard[2] = request;
            }
        };

        new RewardAdLoader(sdkListener).createRewardCallback(new AdInfo2(), new AdModel(), appCallback, new Bundle()).onComplete();

        assertTrue(heard[0] instanceof RewardAd);
        assertEquals(false, heard[1]);
        assertSame(heard[0], heard[2]);
    }
}

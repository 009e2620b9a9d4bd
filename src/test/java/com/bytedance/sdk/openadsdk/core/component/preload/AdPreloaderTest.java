package com.bytedance.sdk.openadsdk.core.component.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.bridge.ad.feed.listener.NativeLoadListener;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.settings.ReportTask;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Loaded feed ads become native video ad objects for the app; a load whose ads are no native videos fails with -4. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {
    private final List<Object> loaded = new ArrayList<>();
    private int error;
    private final NativeLoadListener listener = new NativeLoadListener() {
        @Override
        public void onLoaded(ArrayList ads) { loaded.addAll(ads); }
        @Override
        public void onError(int code, Object message) { error = code; }
    };

    private static AdInfo2 ad(int kind) throws Exception {
        JSONObject media = new JSONObject().put(oooOOOo0.oooOOOo0(new byte[]{}, 122), new JSONObject().put(oooOOOo0.oooOOOo0(new byte[]{}, 130), kind));
        AdInfo2 ad = new AdInfo2();
        ad.setAdExtraJson(new JSONObject().put(oooOOOo0.oooOOOo0(new byte[]{}, 110), media.toString()).toString());
        return ad;
    }

    @Before
    public void setUp() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nativeVideoAdsAreHandedOnAsVideoAdObjects() throws Exception {
        CachedAd response = new CachedAd();
        response.addAd(ad(3));
        AdPreloader.handleNativeLoad(AdPreloader.getInstance(), response, RuntimeEnvironment.getApplication(), new AdModel(), 0L, listener, new ReportTask());

        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0) instanceof NativeVideoAdRender);
        assertEquals(5, ((NativeVideoAdRender) loaded.get(0)).getVideoType());

        CachedAd images = new CachedAd();
        images.addAd(ad(1));
        ReportTask task = new ReportTask();
        AdPreloader.handleNativeLoad(AdPreloader.getInstance(), images, RuntimeEnvironment.getApplication(), new AdModel(), 0L, listener, task);

        assertEquals(-4, error);
        assertEquals(-4, task.getCode());
    }
}

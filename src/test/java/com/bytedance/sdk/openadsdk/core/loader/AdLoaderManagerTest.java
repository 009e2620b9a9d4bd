package com.bytedance.sdk.openadsdk.core.loader;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.cipher.text.decode.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A page's download item gets its own download handler; removing it cancels that handler and tells the page, once. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderManagerTest {
    @Test
    public void aLoadedDownloadItemIsRemovedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(context);
        final List<String> told = new ArrayList<>();
        EventDispatcher page = new EventDispatcher() {
            @Override
            public void dispatch(String event, JSONObject message) { told.add(event); }
        };
        AdLoaderManager manager = AdLoaderManager.create(page, new AdInfo2(), false);
        JSONObject item = new JSONObject().put(StringDecoder.decode(new byte[]{}, 99), "app-1");
        JSONObject removal = new JSONObject().put(StringDecoder.decode(new byte[]{}, 182), item);

        manager.removeAd(removal);
        assertEquals(0, told.size());

        manager.load(context, new JSONObject().put(StringDecoder.decode(new byte[]{}, 89), item), null, 1, false, false);
        manager.removeAd(removal);
        manager.removeAd(removal);
        assertEquals(1, told.size());
    }
}

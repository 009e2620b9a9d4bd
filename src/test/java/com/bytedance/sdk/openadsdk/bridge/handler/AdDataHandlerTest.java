package com.bytedance.sdk.openadsdk.bridge.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.RequestExecutor;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.guard.text.cipher.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A JS bridge call of the ad data method, registered as the bridge registers it, opens the ad's click URL. */
@RunWith(RobolectricTestRunner.class)
public class AdDataHandlerTest {
    @Test
    public void bridgeCallOpensClickUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdModel ad = new AdModel() {
            @Override
            public String getUrl() {
                return "https://landing.test/page";
            }
        };
        RequestExecutor executor = new RequestExecutor();
        AdDataHandler.register(executor, ad);
        CallContext context = new CallContext();
        context.context = app;

        assertTrue(executor.call(StringDecoder.decode(new byte[]{}, 96), new JSONObject(), context, result -> { }));

        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://landing.test/page", opened.getDataString());
    }
}

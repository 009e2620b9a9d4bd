package com.bytedance.sdk.openadsdk.core.fc.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A click on an ad with a landing link opens that link in a new task. */
@RunWith(RobolectricTestRunner.class)
public class OpenUrlActionTest {
    @Test
    public void clickOpensTheAdsLink() {
        Application app = RuntimeEnvironment.getApplication();
        // the SDK's host hands in its context at the SDK's start
        AppContextHolder.setContext(app);
        AdItem item = new AdItem();
        item.setBaseUrl("https://landing.test/page");
        AdInfo2 ad = new AdInfo2();
        ad.setAdItem(item);

        assertTrue(new OpenUrlAction(app, ad, "feed", false).openLink());

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(item.getUrl()), opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}

package com.bytedance.sdk.openadsdk.core.component.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.events.RewardPageController;
import com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener;
import com.bytedance.sdk.openadsdk.core.fc.click.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A download the reward page's web view starts: one click handler per download URL, kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class RewardPageDownloadTest {
    @Test
    public void aPageDownloadGetsOneHandlerPerUrl() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        TTBaseVideoActivity activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        RewardPageController page = new RewardPageController(activity);
        page.init(new AdInfo2(), "rewarded_video", "about:blank");

        page.getDownloadListener().onDownloadStart("http://localhost/a.apk", "ua", "", "application/octet-stream", 10L);
        FallbackListener first = page.renderers.get("http://localhost/a.apk");
        assertTrue(first instanceof AdClickHandler);
        assertEquals(1, activity.downloadState);

        page.getDownloadListener().onDownloadStart("http://localhost/a.apk", "ua", "", "application/octet-stream", 10L);
        page.getDownloadListener().onDownloadStart("http://localhost/b.apk", "ua", "", "application/octet-stream", 10L);
        assertSame(first, page.renderers.get("http://localhost/a.apk"));
        assertEquals(2, page.renderers.size());
        page.destroy();
    }
}

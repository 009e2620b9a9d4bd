package com.bytedance.sdk.openadsdk.core.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.inject.annotation.InjectField;
import com.bytedance.sdk.component.inject.handler.HandlerContext;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.ProgressRewardPresenter;
import com.bytedance.sdk.openadsdk.core.endcard.web.EndCardWebController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reward page's end card web page: set up over its web view, a failed load recorded, shown and hidden. */
@RunWith(RobolectricTestRunner.class)
public class EndCardWebTest {
    @Test
    public void theEndCardPageRecordsAFailedLoadAndShowsOrHides() throws Exception {
        TTBaseVideoActivity activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        SSWebView web = new SSWebView(activity);
        Map<String, Object> values = new HashMap<>();
        values.put("activity", activity);
        values.put("material_meta", new AdInfo2());
        values.put("web_view", new WeakReference<>(web));
        values.put("action_type", 0);
        EndCardWebController page = inject(new EndCardWebController(), values);

        // Set up: the page's own client goes on the web view; a failed main load is recorded.
        assertTrue(page.handle(values, values, new HandlerContext()));
        WebView platform = web.getWebView();
        assertSame(page.webViewClient, shadowOf(platform).getWebViewClient());
        page.webViewClient.onReceivedError(platform, -2, "host lookup", "https://example.invalid/");
        assertFalse(page.pageLoadOk.get());
        assertEquals(-2, page.errorCode);
        assertEquals("host lookup", page.errorMessage);

        // Shown (fading in from transparent), then hidden again after the video.
        web.setVisibility(View.GONE);
        values.put("action_type", 1);
        values.put("show_type", 1);
        inject(page, values).handle(values, values, new HandlerContext());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(0f, web.getAlpha(), 0f);
        page.onWebViewReady();
        assertEquals(View.GONE, web.getVisibility());

        // Under the progress reward mode it slides away instead.
        activity.rewardPresenter = new ProgressRewardPresenter(activity, new AdInfo2());
        page.onWebViewReady();
        assertTrue(page.animating.get());
    }

    @Test
    public void theEndCardPageLetsNoInsecureContentIntoItsPage() throws Exception {
        TTBaseVideoActivity activity = Robolectric.buildActivity(TTBaseVideoActivity.class).create().get();
        int[] mode = {-1};
        SSWebView web = new SSWebView(activity) {
            @Override
            public void setMixedContentMode(int value) {
                mode[0] = value;
            }
        };
        Map<String, Object> values = new HashMap<>();
        values.put("activity", activity);
        values.put("material_meta", new AdInfo2());
        values.put("web_view", new WeakReference<>(web));
        values.put("action_type", 0);

        assertTrue(inject(new EndCardWebController(), values).handle(values, values, new HandlerContext()));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, mode[0]);
    }

    /** What the SDK's injector does: each marked field takes the value under its key. */
    private static EndCardWebController inject(EndCardWebController page, Map<String, Object> values) throws Exception {
        for (Field field : EndCardWebController.class.getDeclaredFields()) {
            InjectField mark = field.getAnnotation(InjectField.class);
            if (mark != null && values.containsKey(mark.key())) {
                field.setAccessible(true);
                field.set(page, values.get(mark.key()));
            }
        }
        return page;
    }
}

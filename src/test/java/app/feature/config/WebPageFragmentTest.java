package app.feature.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.delayed.DelayedCache;
import app.feature.sense.web.databinding.WebPageBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebPageFragmentTest {
    @Test
    public void thePageLoadsTheAddressItIsGiven() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // "205" is the page's (hidden) cache key as the string stand-in gives it
        DelayedCache.getInstance().put("205", new WebRouter.WebParams("https://example.test/page", "Title", "", "", false));

        WebPageFragment page = new WebPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("https://example.test/page", shadowOf(page.getBinding().webView).getLastLoadedUrl());
    }

    // A picker may answer OK with no intent, or with the pick only in its clip data (as multi-select pickers do).
    @Test
    public void theFilePickersAnswerReachesThePage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        WebViewModel model = new WebViewModel();
        WebView webView = new WebView(activity);
        model.setupWebView(webView, null, null, false);
        Uri picked = Uri.parse("content://files/1");
        Object[] got = {"none"};

        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> got[0] = value, null);
        model.handleActivityResult(36865, Activity.RESULT_OK, null);
        assertNull(got[0]);

        Intent clipOnly = new Intent();
        clipOnly.setClipData(ClipData.newRawUri("", picked));
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> got[0] = value, null);
        model.handleActivityResult(36865, Activity.RESULT_OK, clipOnly);
        assertArrayEquals(new Uri[]{picked}, (Uri[]) got[0]);
    }
}

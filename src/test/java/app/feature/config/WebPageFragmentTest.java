package app.feature.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
}

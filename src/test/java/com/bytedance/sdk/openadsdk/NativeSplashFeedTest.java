package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import ad.feed.splash.AdContainer;
import ad.splash.NativeSplashAd;
import app.ads.manager.AdManager;

/** In the stand-in's package only to make a feed ad without pictures. */
@RunWith(RobolectricTestRunner.class)
public class NativeSplashFeedTest {

    /** Pangle native splash: a feed ad that comes without a picture ends the splash. */
    @Test
    public void feedAdWithoutImageClosesTheSplash() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeSplashAd splash = new NativeSplashAd();
        RelativeLayout layout = new RelativeLayout(activity);
        splash.rootLayout = layout;
        activity.addContentView(layout, new ViewGroup.LayoutParams(-1, -1));
        TTFeedAd ad = new TTFeedAd(activity) {
            @Override
            public List<TTImage> getImageList() {
                return Collections.emptyList();
            }
        };
        new AdContainer(splash, "csj-native-splash", activity).onFeedAdLoad(Collections.singletonList(ad));
        assertNull(layout.getParent());
    }
}

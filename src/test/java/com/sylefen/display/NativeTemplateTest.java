package com.sylefen.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.manager.BridgeHost;
import ad.manager.AdSlot2;
import ad.manager.NativeBridge;
import ads.nativead.view.ImageAdView;
import com.app.feed.base.AdConstants;
import com.garlaTix.O.ad.NativeAdData;
import com.priledor.holder.builder.LayoutHolder;

@RunWith(RobolectricTestRunner.class)
public class NativeTemplateTest {

    /** A loaded native ad handed to the engine is drawn by its template, registered with its network and shown over the activity. */
    @Test
    public void nativeAdIsDrawnByItsTemplateAndRegistered() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot2 slot = new AdSlot2();
        slot.parse("{\"id\":11,\"type\":\"native\",\"posId\":\"feed-1\"}");
        NativeAdData nativeAd = new NativeAdData(activity, slot);
        nativeAd.setTitle("Title");
        nativeAd.setMediaView(new View(activity));
        final List<View> registered = new ArrayList<>();
        nativeAd.setRegisterViewListener(new AdConstants.RegisterViewListener() {
            @Override
            public void registerAd(LayoutHolder holder, List<View> clickViews, FrameLayout.LayoutParams params) {
                registered.addAll(clickViews);
            }
        });

        assertTrue(NativeBridge.getInstance().dispatchSync(nativeAd, new BridgeHost() {
            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public void showView(View view, String key) {
                activity.addContentView(view, new FrameLayout.LayoutParams(-1, -1));
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();

        ImageAdView shown = find((ViewGroup) activity.getWindow().getDecorView());
        assertNotNull(shown);
        assertEquals(3, registered.size());
        assertTrue(slot.isShown());
    }

    private static ImageAdView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageAdView) {
                return (ImageAdView) child;
            }
            if (child instanceof ViewGroup) {
                ImageAdView found = find((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

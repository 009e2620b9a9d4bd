package com.bytedance.sdk.openadsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.openadsdk.core.condition.ClickableViewGuard;
import com.bytedance.sdk.openadsdk.core.feature.SwitchConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote feature switches and the click guard of the SDK's core (hidden names are the decoders' placeholders). */
@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchJobsTest {
    /** Each switch is a 4-bit field: three value bits and a sign bit; an empty field gives the default state. */
    @Test
    public void switchStatesAreReadFromTheirFields() {
        SwitchConfig config = new SwitchConfig((5 << 8) | 0xB);

        assertEquals(5, config.getStateByName("251"));
        assertEquals(-3, config.getStateByName("73"));
        assertEquals(config.getDefaultState(), config.getStateAt4());
        assertEquals(config.getDefaultState(), config.getStateByName("unknown"));
    }

    /** A link ad's click passes only on the guard's listed views while click tracking is off. */
    @Test
    public void clickGuardPassesListedViewsOfLinkAds() {
        Context context = RuntimeEnvironment.getApplication();
        AdInfo2 ad = new AdInfo2();
        ad.setLinkType(1);
        ClickableViewGuard guard = new ClickableViewGuard(ad, context);
        View plain = new View(context);
        View listed = new View(context);
        listed.setId(2114387836);

        assertFalse(guard.checkView(plain));
        assertTrue(guard.checkView(listed));
        ad.setLinkType(0);
        assertTrue(guard.checkView(plain));
    }
}

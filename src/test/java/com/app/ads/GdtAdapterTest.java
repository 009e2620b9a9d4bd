package com.app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dlsj.hojjdt.R;
import com.qq.e.comm.managers.GDTManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ad.manager.ParamStore;
import app.ads.manager.AdManager;

/** In a sandbox of its own: the SDK's start lasts as long as the sandbox, and HybridADTest and AdSdkInitializerTest need it not started. */
@Config(instrumentedPackages = "com.app.ads")
@RunWith(RobolectricTestRunner.class)
public class GdtAdapterTest {

    /** GDT plugin: the engine's account starts the SDK; the self-rendered splash covers the activity while it loads, and an ad without a picture ends it. */
    @Test
    public void startsSdkAndRunsNativeSplash() {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GdtAdapter adapter = new GdtAdapter();
        assertTrue(adapter.init(activity));
        adapter.loadAdSource(new ParamStore("gdt", "1105"));
        assertTrue(GDTManager.getInstance().isInitialized());
        assertEquals("1105", GDTManager.getInstance().getAppId());

        adapter.openSplash("5001", "1105", "", "");
        assertTrue(adapter.onBackPressed());
        assertNotNull(activity.findViewById(R.id.uyy));

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adapter.onBackPressed());
        assertNull(activity.findViewById(R.id.uyy));
    }
}

package com.bytedance.pangle.install;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A plug-in version waiting for dex optimization leaves the waiting list once this device's optimizer has run. */
@RunWith(RobolectricTestRunner.class)
public class DexOptimizerTest {
    @Test
    public void pendingEntryIsTakenOffOnceOptimized() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences pending = InstallUtils.getPrefs(app);
        pending.edit().putInt("com.example.plugin", 3).commit();

        DexOptimizer.processPendingEntries();

        assertFalse(InstallUtils.getPrefs(app).contains("com.example.plugin"));
    }
}

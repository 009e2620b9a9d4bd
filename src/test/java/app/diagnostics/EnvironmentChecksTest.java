package app.diagnostics;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.strings.codec.core.Decoder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EnvironmentChecksTest {

    @Test
    public void developerModeFollowsTheGlobalSetting() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(DeviceSecurityUtils.isDeveloperModeOn(app));
        Settings.Global.putInt(app.getContentResolver(), Decoder.decode(new byte[]{}, 110), 1);
        assertTrue(DeviceSecurityUtils.isDeveloperModeOn(app));
    }

    @Test
    public void aDebuggableAppIsReportedWhenTheCommandGivesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(DebuggableCheck.isDebuggable(app));
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(DebuggableCheck.isDebuggable(app));
    }
}

package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.link.xmlconfig.SplashConfig;
import app.text.codec.keyed.impl.KeyedStringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ProcessUtilsTest {

    @After
    public void clearSettings() {
        SplashConfig.getInstance().setConfigMap(new ArrayMap<>());
    }

    @Test
    public void switchesFollowTheAppsXmlSettings() {
        // No settings and no settings file: a switch that is not set counts as on.
        SplashConfig.getInstance().setConfigMap(new ArrayMap<>());
        assertTrue(ProcessUtils.isSwitchOne());

        // The settings that SplashConfig read turn it off (the key is the switch's own hidden name).
        ArrayMap<String, String> values = new ArrayMap<>();
        values.put(KeyedStringDecoder.decode(new byte[]{}, 100), "0");
        SplashConfig.getInstance().setConfigMap(values);
        assertFalse(ProcessUtils.isSwitchOne());
    }
}

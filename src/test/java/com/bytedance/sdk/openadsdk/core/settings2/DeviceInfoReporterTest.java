package com.bytedance.sdk.openadsdk.core.settings2;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.feature.SwitchConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textcodec.core.decode.bytes.impl.ByteStringDecoder;

/** The SDK's device info report and the feature switches it carries (the hidden keys are the decoders' placeholders). */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoReporterTest {
    /** The report built for the settings server carries the device's system and maker. */
    @Test
    public void reportCarriesDeviceInfo() throws Exception {
        // the SDK's host hands in its context at the SDK's start
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());

        JSONObject report = DeviceInfoReporter.getInstance(null).buildReportInfo();

        assertEquals(Build.VERSION.SDK_INT, report.getInt(ByteStringDecoder.decode(new byte[]{}, 186)));
        assertEquals(Build.MANUFACTURER, report.getString(ByteStringDecoder.decode(new byte[]{}, 230)));
    }

    /** Each switch is a 4-bit field: 3 bits of value, the 4th its sign; an unset field is the default state. */
    @Test
    public void switchStatesReadTheirBitFields() {
        SwitchConfig config = new SwitchConfig((0b1011 << 4) | (0b0101 << 8));
        assertEquals(-3, config.getStateAt4());
        assertEquals(5, config.getStateAt8());
        assertEquals(2, config.getStateAt0());
    }
}

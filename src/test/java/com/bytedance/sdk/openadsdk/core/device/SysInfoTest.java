package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device info reads this host as neither of the two vendors it checks, so both device flags say "not allowed". */
@RunWith(RobolectricTestRunner.class)
public class SysInfoTest {
    @Test
    public void deviceFlagsOfAnotherVendorSayNotAllowed() throws Exception {
        SysInfo.initSysInfo();
        assertFalse(SysInfo.isSysFlagChecked());

        JSONObject info = new JSONObject();
        SysInfo.putDeviceFlags(info);
        assertEquals(2, info.length());
        java.util.Iterator<String> keys = info.keys();
        while (keys.hasNext()) {
            assertEquals(2, info.getInt(keys.next()));
        }
    }
}

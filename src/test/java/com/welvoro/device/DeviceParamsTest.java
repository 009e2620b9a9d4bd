package com.welvoro.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ad.util.log.PrefsStore2;

import app.crypto.aes.AppContextHolder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceParamsTest {
    @Before
    public void setUp() {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aStoredDeviceKeyStandsInForTheDevicesId() {
        String deviceId = DeviceUtils.getDeviceId();
        assertEquals(deviceId, DeviceUtils.getCachedSerial());

        DeviceUtils.saveDeviceKey("test-key");
        assertEquals("test-key", DeviceUtils.getDeviceKey());
        assertEquals("test-key", DeviceUtils.getCachedSerial());
        assertEquals("test-key", DeviceUtils.getOrCreateDeviceId());
    }

    @Test
    public void storedMapsComeBackAsTheyWereKept() throws Exception {
        assertNull(PrefsStore2.getNestedMap("orders"));
        Map<String, JSONObject> maps = new HashMap<>();
        maps.put("url", new JSONObject("{\"id\":\"7\",\"fee\":\"100\"}"));
        PrefsStore2.putMap("orders", maps);

        HashMap<String, String> order = PrefsStore2.getNestedMap("orders").get("url");
        assertEquals("7", order.get("id"));
        assertEquals("100", order.get("fee"));
    }
}

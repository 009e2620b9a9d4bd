package com.bytedance.sdk.openadsdk.core.download.helper;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download plug-in's calls: a model is kept per entry, asked while it is there, and dropped when the entry is unbound. */
@RunWith(RobolectricTestRunner.class)
public class PluginBridgeTest {
    // The argument map's keys are hidden strings; the decoder stand-in gives each one its number.
    private static Map<String, Object> entry(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("160", id);
        return map;
    }

    private static Object call(PluginBridge bridge, int function, Map<String, Object> map) {
        return bridge.apply(ArgsBuilder.create().id(function).type(Object.class).put(0, map).build());
    }

    @Test
    public void entryModelIsAskedUntilUnbound() {
        PluginBridge bridge = PluginBridge.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(Boolean.TRUE, call(bridge, 122, entry(7)));   // no model: blocked

        Map<String, Object> create = entry(7);
        create.put("237", true);
        call(bridge, 23, create);
        assertEquals(Boolean.FALSE, call(bridge, 122, entry(7)));  // the entry's model answers

        call(bridge, 4, entry(7));
        assertEquals(Boolean.TRUE, call(bridge, 122, entry(7)));
    }
}

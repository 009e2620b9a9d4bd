package com.bytedance.sdk.openadsdk.device;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.strings.codec.decoder.StringDecoder;

import encoded.strings.codec.text.options.OpenOptions;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad page's JS bridge answers a call through its handler, and a call it has no handler for with an error code. */
@RunWith(RobolectricTestRunner.class)
public class SensorJsBridgeTest {
    @Test
    public void answersACallThroughItsHandler() throws Exception {
        final JSONObject baseInfo = new JSONObject().put("uid", 7);
        SensorJsBridge bridge = new SensorJsBridge(new BridgeHost() {
            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public JSONObject getBaseInfo() {
                return baseInfo;
            }
        });

        JSONObject answer = bridge.dispatch(OpenOptions.decode(new byte[]{}, 105), new JSONObject());
        assertEquals(7, answer.getInt("uid"));
        assertEquals(1, answer.getInt(OpenOptions.decode(new byte[]{}, 28)));

        JSONObject unknown = bridge.dispatch("noSuchMethod", new JSONObject());
        assertEquals(-1, unknown.getInt(StringDecoder.decode(new byte[]{}, 10)));
    }
}

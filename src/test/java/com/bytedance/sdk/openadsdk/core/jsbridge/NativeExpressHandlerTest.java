package com.bytedance.sdk.openadsdk.core.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.codec.strings.secondary.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The express template's bridge call is answered with the fields of the ad's request data that the template names. */
@RunWith(RobolectricTestRunner.class)
public class NativeExpressHandlerTest {
    @Test
    public void answersWithTheFieldsTheTemplateNames() throws Exception {
        JSONObject request = new JSONObject().put("title", "A").put("desc", "B").put("other", 1)
                .put(StringDecoder.decode(new byte[]{}, 66), "sub");
        JSONObject template = new JSONObject()
                .put(StringDecoder.decode(new byte[]{}, 38), new JSONArray().put("title").put("desc"));

        JSONObject answer = new NativeExpressHandler(request).handle(template, null);

        assertEquals("A", answer.getString("title"));
        assertEquals("B", answer.getString("desc"));
        assertFalse(answer.has("other"));
        assertEquals("sub", answer.getString(StringDecoder.decode(new byte[]{}, 219)));
    }
}

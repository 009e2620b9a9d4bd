package com.kwad.sdk.core.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.guard.text.decode.TextDecoder;
import com.kwad.sdk.core.response.model.ABParams;

import guard.runtime.text.core.impl.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    @Test
    public void modelIsReadFromJsonAndWrittenBack() throws Exception {
        JSONObject in = new JSONObject()
                .put(StringDecoder.decode(new byte[]{}, 125), 1)
                .put(TextDecoder.decode(new byte[]{}, 47), 2)
                .put(TextDecoder.decode(new byte[]{}, 231), "3,5")
                .put(TextDecoder.decode(new byte[]{}, 214), 1)
                .put(StringDecoder.decode(new byte[]{}, 46), 4);

        ABParams params = new ABParams();
        params.parseJson(in);
        JSONObject out = params.toJson();

        assertEquals(1, out.getInt(TextDecoder.decode(new byte[]{}, 210)));
        assertEquals(2, out.getInt(TextDecoder.decode(new byte[]{}, 166)));
        assertEquals("3,5", out.getString(TextDecoder.decode(new byte[]{}, 233)));
        assertEquals(1, out.getInt(StringDecoder.decode(new byte[]{}, 28)));
        assertEquals(4, out.getInt(TextDecoder.decode(new byte[]{}, 135)));
        assertEquals(5, out.length());
    }

    @Test
    public void missingNullOrWronglyTypedFieldsTakeTheDefaults() throws Exception {
        JSONObject in = new JSONObject()
                .put(StringDecoder.decode(new byte[]{}, 125), "not a number")
                .put(TextDecoder.decode(new byte[]{}, 231), JSONObject.NULL);

        ABParams params = new ABParams();
        params.parseJson(in);

        assertEquals(0, params.videoBlackAreaClick);
        assertEquals("", params.drawActionBarTimes);
        assertEquals(0, params.playableStyle);
        JSONObject out = params.toJson();
        assertEquals(0, out.length());
        assertFalse(out.has(TextDecoder.decode(new byte[]{}, 233)));
    }
}

package com.bytedance.sdk.component.adexpress.dynamic.model;

import static org.junit.Assert.assertEquals;

import com.obfuscation.runtime.strings.StringDecoder;

import encryption.runtime.strings.cipher.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A dynamic template's animations are read with their delay shifted by the template's fade time, and an animation of
 * the reverse kind with a negative translation gives the template's reverse translation.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicTemplateTest {
    @Test
    public void animationsAreShiftedByFadeTime() throws Exception {
        // Keys and the reverse kind's name are hidden strings (placeholders here), read through the parser's decoders.
        String reverseKind = StringDecoder.decode(new byte[]{}, 0);
        JSONObject animation = new JSONObject().put(StringDecryptor.decrypt(new byte[]{}, 103), reverseKind)
                .put(StringDecryptor.decrypt(new byte[]{}, 230), 0.25)
                .put(StringDecoder.decode(new byte[]{}, 80), -12);
        JSONObject json = new JSONObject().put(StringDecoder.decode(new byte[]{}, 162), new JSONArray().put(animation))
                .put(StringDecryptor.decrypt(new byte[]{}, 79), 0.5);

        DynamicTemplate template = DynamicTemplate.fromJson(json);

        assertEquals(1, template.getItems().size());
        assertEquals(0.75, template.getItems().get(0).getDelay(), 1e-9);
        assertEquals(12, template.getReverseTranslation());
    }
}

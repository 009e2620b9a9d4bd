package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import ad.text.codec.strings.core.Decoder;

import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateConfig2;
import com.protect.strings.codec.StringDecoder;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The layout's template item of the asked type is merged: its additions join its values, the caller's extra section
 * joins the item's section (but for its excluded key), and the extra section's own key is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateMergerTest {
    @Test
    public void itemOfTypeIsMergedWithAdditionsAndExtra() throws Exception {
        // Section names are hidden strings (placeholders here), read through the decoders the merger uses.
        String values = Decoder.decode(new byte[]{}, 112);
        String additions = StringDecoder.decode(new byte[]{}, 135);
        String extraKey = StringDecoder.decode(new byte[]{}, 52);
        String section = StringDecoder.decode(new byte[]{}, 248);
        String excluded = Decoder.decode(new byte[]{}, 142);
        JSONObject data = new JSONObject().put(values, new JSONObject().put("a", 1))
                .put(additions, new JSONObject().put("b", 2))
                .put(extraKey, new JSONObject().put("ignored", true))
                .put(section, new JSONObject().put("c", 3));
        TemplateConfig2.Item other = new TemplateConfig2.Item();
        other.type = 1;
        other.data = new JSONObject();
        TemplateConfig2.Item item = new TemplateConfig2.Item();
        item.type = 2;
        item.data = data;
        JSONObject extra = new JSONObject().put(extraKey, new JSONObject().put("d", 4).put(excluded, "x"));

        JSONObject merged = new TemplateMerger().findAndMerge(Arrays.asList(other, item), 2, extra);

        assertEquals(2, merged.getJSONObject(values).getInt("b"));
        assertFalse(merged.has(extraKey));
        JSONObject mergedSection = merged.getJSONObject(section);
        assertEquals(3, mergedSection.getInt("c"));
        assertEquals(4, mergedSection.getInt("d"));
        assertFalse(mergedSection.has(excluded));
    }
}

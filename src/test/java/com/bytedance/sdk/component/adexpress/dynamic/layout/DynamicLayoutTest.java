package com.bytedance.sdk.component.adexpress.dynamic.layout;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterial;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicTemplate;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.text.decode.util.StringDecoder;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dynamic layout: a node's text without a template name, and the height of a container whose rows are stacked. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLayoutTest {
    // Keys and kinds are hidden strings; the decoders' placeholders are their numbers.
    private static String key(int n) {
        return StringDecoder.decode(new byte[]{}, n);
    }

    @Test
    public void missingTemplateNameAddsNothingToText() throws Exception {
        DynamicLayoutBuilder builder = new DynamicLayoutBuilder(new JSONObject(), new JSONObject(), null, null);
        JSONObject data = new JSONObject().put(key(161), key(105)).put(key(63), new JSONObject());

        assertEquals("", builder.parseNode(data).getStyle().getText());
    }

    private static TemplateNode node(String name, float height) {
        TemplateNode node = new TemplateNode();
        node.setName(name);
        node.setLeft(10);
        node.setBottom(height);
        AdMaterial style = new AdMaterial();
        style.setType(name);
        style.setTemplate(new DynamicTemplate());
        style.getTemplate().setPayload(new JSONObject());
        node.setStyle(style);
        return node;
    }

    @Test
    public void stackedContainerTakesItsTallestRow() {
        TemplateNode tall = node("tall", 50);
        TemplateNode low = node("low", 20);
        TemplateNode box = node("box", 10);
        box.getStyle().setType(key(9));
        box.getStyle().getTemplate().setTitle(key(199));
        box.setChildren(Arrays.asList(tall, low));
        box.setRows(Arrays.asList(Collections.singletonList(tall), Collections.singletonList(low)));

        assertEquals(50f, new SizeCalculator2(1, 0, 1, "", null).computeItemSize(box, 100, 100).height, 0f);
    }
}

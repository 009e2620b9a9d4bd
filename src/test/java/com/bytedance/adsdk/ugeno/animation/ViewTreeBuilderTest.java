package com.bytedance.adsdk.ugeno.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.textview.UGTextWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PaddingFrameLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A template (a frame holding a text node) renders to a view tree: the frame's view holds the text's view. A child
 * whose tag has no definition is skipped, and an empty frame inside a frame gets its layout params.
 * The template's key names are hidden strings in the first commit; the test names them as the placeholders read them.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewTreeBuilderTest {
    @Test
    public void templateRendersToViews() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register("frame", PaddingFrameLayout::new);
        WidgetRegistry.register("text", UGTextWidget::new);
        JSONObject text = new JSONObject().put("204", "text");
        JSONObject frame = new JSONObject().put("204", "frame").put("60", new JSONArray().put(text));
        JSONObject template = new JSONObject().put("21", frame);

        BaseWidget<View> root = new ViewTreeBuilder(context).renderTemplate(template, new JSONObject(), null);

        ViewGroup rootView = (ViewGroup) root.getView();
        assertEquals(1, rootView.getChildCount());
        assertTrue(rootView.getChildAt(0) instanceof TextView);
    }

    @Test
    public void childWhoseTagIsMissingIsSkipped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register("frame", PaddingFrameLayout::new);
        WidgetRegistry.register("text", UGTextWidget::new);
        // The frame's children name their definitions by tag; the first tag has none.
        JSONArray items = new JSONArray().put(new JSONObject().put("186", "missing")).put(new JSONObject().put("186", "a"));
        JSONObject frame = new JSONObject().put("204", "frame").put("166", "244").put("60", items);
        JSONObject definitions = new JSONObject().put("a", new JSONObject().put("204", "text"));
        JSONObject template = new JSONObject().put("21", frame).put("203", definitions);

        BaseWidget<View> root = new ViewTreeBuilder(context).renderTemplate(template, new JSONObject(), null);

        ViewGroup rootView = (ViewGroup) root.getView();
        assertEquals(1, rootView.getChildCount());
        assertTrue(rootView.getChildAt(0) instanceof TextView);
    }

    @Test
    public void emptyContainerGetsItsLayoutParams() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register("frame", PaddingFrameLayout::new);
        JSONObject inner = new JSONObject().put("204", "frame");
        JSONObject frame = new JSONObject().put("204", "frame").put("60", new JSONArray().put(inner));

        BaseWidget<View> root = new ViewTreeBuilder(context).renderFromJson(new JSONObject().put("21", frame));

        ViewGroup rootView = (ViewGroup) root.getView();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, rootView.getChildAt(0).getLayoutParams().width);
    }
}

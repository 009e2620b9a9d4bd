/*
 * Turns a render request's JSON into a TemplateNode tree and passes it to the registered callback.
 * render runs the work on the caller's thread when the context type is 1 and otherwise schedules
 * it through ScheduleHelper. Either way renderFromJson parses the layout and config data, measures
 * through DynamicLayoutBuilder, then applies an optional type and text list. setCallback must come
 * first, or the resulting exception is only logged.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import ad.text.codec.strings.core.Decoder;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.callback.RenderCallback;
import com.bytedance.sdk.component.adexpress.dynamic.model.TemplateNode;
import com.bytedance.sdk.component.adexpress.util.ScheduleHelper;
import com.bytedance.sdk.component.adexpress.render.RenderContext;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class RenderDispatcher implements Renderer {
    private RenderCallback callback;

    /**
     * Any parse or measure failure is logged and the callback is not invoked; a failure in the
     * inner settings block still delivers the node without type or texts.
     */
    private void renderFromJson(final RenderContext context) {
        try {
            JSONObject inputArguments = context.getData();
            String layoutString = inputArguments.optString(StringDecoder.decode(new byte[]{}, 107));
            // The layout arrives as a string, so it is parsed separately; a missing key gives an
            // empty string, which JSONObject rejects and the outer catch logs.
            JSONObject layoutJson = new JSONObject(layoutString);
            JSONObject config = inputArguments.optJSONObject(Decoder.decode(new byte[]{}, 153));
            JSONObject extraConfig = inputArguments.optJSONObject(Decoder.decode(new byte[]{}, 122));
            JSONObject extraJson = new JSONObject(inputArguments.optString(Decoder.decode(new byte[]{}, 46)));
            DynamicLayoutBuilder built = new DynamicLayoutBuilder(layoutJson, config, extraConfig, extraJson);
            TemplateNode result = built.measure(context.getWidth(), context.getMode(), config.optDouble(StringDecoder.decode(new byte[]{}, 33)), config.optString(Decoder.decode(new byte[]{}, 246)), context);
            // Settings are optional, so errors here are swallowed rather than abandoning the
            // render.
            try {
                JSONObject settings = new JSONObject(config.optString(StringDecoder.decode(new byte[]{}, 244)));
                result.setType(settings.optString(StringDecoder.decode(new byte[]{}, 71)));
                result.parseTexts(settings.optJSONArray(Decoder.decode(new byte[]{}, 141)));
            } catch (Throwable th) {
            }
            this.callback.onTemplateReady(result);
        } catch (Exception e) {
            LogUtils.printException(e);
        }
    }

    /**
     * Static bridge so the scheduled task can reach the private render method.
     */
    public static void runRender(RenderDispatcher dispatcher, RenderContext context) {
        dispatcher.renderFromJson(context);
    }

    @Override
    public void setCallback(RenderCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void render(final RenderContext context) {
        // Type 1 renders synchronously; every other type is deferred to a named scheduled task.
        if (context.getType() == 1) {
            renderFromJson(context);
            return;
        }
        ScheduleHelper.schedule(new NamedTask(Decoder.decode(new byte[]{}, 41)) {
            @Override
            public void run() {
                RenderDispatcher.runRender(RenderDispatcher.this, context);
            }
        }, 5);
    }
}

/*
 * Runs a template's action once, after a delay taken from the template JSON and resolved against
 * the widget's data. scheduleDelay posts message 1001 on a main-looper MessageHelper, and
 * onCallback handles that message. Depending on a field in the template, it either starts a
 * ViewAnimator on a child widget found by id or passes the template to the action listener. The
 * listener is read only when the message fires, so it must be set before then to take effect.
 */
package com.bytedance.adsdk.ugeno.model.touch;

import obfuscation.strings.decoder.internal.impl.Decoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.textcodec.runtime.support.StringDecoder;
import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.animation.NodeData;
import com.bytedance.adsdk.ugeno.animation.ViewAnimator;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.expression.ExpressionParser;
import com.bytedance.adsdk.ugeno.util.MessageHelper;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class DelayedActionHandler implements MessageHelper.MessageCallback {

    private Handler handler;
    private LayoutNode template;
    /**
     * Holds the last successfully parsed delay in milliseconds.
     */
    private int delayMs;
    private BaseWidget ad;
    private Context context;
    private ActionHandler actionListener;

    public DelayedActionHandler(Context context, LayoutNode node, BaseWidget ad) {
        handler = new MessageHelper(Looper.getMainLooper(), this);
        this.context = context;
        template = node;
        this.ad = ad;
    }

    public void setActionListener(ActionHandler actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Does nothing without a template. If the resolved delay is not an integer, the exception is
     * logged and nothing is scheduled; e.g. "500" posts message 1001 to fire after 500 ms.
     */
    public void scheduleDelay() {
        if (template == null) {
            return;
        }

        String def = template.getJson().optString(StringDecoder.decode(new byte[]{}, 51));
        String delay = ExpressionParser.resolveTemplate(def,ad.getJson());
        try {
            delayMs = Integer.parseInt(delay);
            handler.sendEmptyMessageDelayed(1001, delayMs);
        } catch (NumberFormatException e) {
            LogUtils.logException(e);
        }
    }

    @Override
    public void onCallback(Message msg) {
        if (msg.what == 1001) {
            JSONObject json = template.getJson();

            // When a type field equals one particular value, the target widget is looked up by id
            // from the root of the tree and animated with NodeData parsed from a nested object. In
            // every other case the listener, if set, processes the template with the widget as
            // both arguments.
            if (TextUtils.equals(json.optString(StringDecoder.decode(new byte[]{}, 50)), StringDecoder.decode(new byte[]{}, 69))) {
                String contextId = json.optString(Decoder.decode(new byte[]{}, 12));
                BaseWidget ad = this.ad;
                BaseWidget context = ad.findByRoot(ad).findChildById(contextId);
                NodeData data = NodeData.parseNode(json.optJSONObject(Decoder.decode(new byte[]{}, 9)), context);

                ViewAnimator animator = new ViewAnimator(context.getView(), data);
                animator.startAnimations();
            } else {
                if (actionListener != null) {
                    actionListener.process(template, ad, ad);
                }
            }

            // Drops any other pending 1001 messages, so a scheduleDelay called twice fires the
            // action only once.
            handler.removeMessages(1001);
        }
    }
}

/*
 * Fires an action after a delay read from a layout node, on the main thread, and can repeat it.
 * start reads the interval and posts message 1001; handleMessage then calls the listener's process
 * with the node and target widget. After that it either posts again with the same interval or
 * clears any pending 1001 messages.
 */
package com.bytedance.adsdk.ugeno.model.touch;

import stringguard.runtime.codec.decoder.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.stringguard.codec.text.TextDecoder;
import com.bytedance.adsdk.ugeno.config.BaseWidget;
import com.bytedance.adsdk.ugeno.expression.ExpressionParser;
import com.bytedance.adsdk.ugeno.animation.ActionHandler;
import com.bytedance.adsdk.ugeno.animation.LayoutNode;
import com.bytedance.adsdk.ugeno.util.MessageHelper;
import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONObject;

public class RefreshTimer implements MessageHelper.MessageCallback {

    private Context context;
    private LayoutNode model;
    private BaseWidget target;
    private ActionHandler listener;

    private Handler handler;

    public RefreshTimer(Context context, LayoutNode model, BaseWidget view) {
        // The handler is bound to the main looper, so the listener always runs on the UI thread.
        this.handler = new MessageHelper(Looper.getMainLooper(), this);
        this.context = context;
        this.model = model;
        this.target = view;
    }

    public void setListener(ActionHandler listener) {
        this.listener = listener;
    }

    private int intervalMs;
    private boolean repeating;

    /**
     * Each call posts another message, so calling start again while repeating leaves two timer
     * chains running.
     */
    public void start() {
        if (model == null) {
            return;
        }

        JSONObject json = model.getJson();
        // The delay text may be an expression, resolved against the target widget's JSON, so
        // target must be non-null here.
        String delay = ExpressionParser.resolveTemplate(json.optString(StringDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 211)), target.getJson());
        try {
            this.intervalMs = Integer.parseInt(delay);
            this.repeating = json.optBoolean(TextDecoder.decode(new byte[]{}, 2));
            // intervalMs is given as milliseconds to sendEmptyMessageDelayed.
            handler.sendEmptyMessageDelayed(1001, this.intervalMs);
        } catch (NumberFormatException e) {
            // When the delay is not an integer, the failure is only logged: no message is posted
            // and intervalMs and repeating keep their old values.
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1001) {
            if (listener != null) {
                listener.process(model, target, target);
            }
            // The next tick is posted only after the listener returns, so the gap between runs is
            // the interval plus the listener's run time.
            if (repeating) {
                handler.sendEmptyMessageDelayed(1001, this.intervalMs);
            } else {
                handler.removeMessages(1001);
            }
        }
    }
}

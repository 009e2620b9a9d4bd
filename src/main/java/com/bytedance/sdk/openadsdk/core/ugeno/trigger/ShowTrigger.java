/*
 * Fires the component's event callback once when the progress value passed to dispatch reaches a
 * threshold taken from the params. The threshold is either a percentage of a total passed
 * alongside it or an absolute value.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.trigger;

import textguard.codec.runtime.bytes.core.ByteStringDecoder;

import android.content.Context;

import com.stringguard.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.cy.components.BaseComponent;
import com.bytedance.adsdk.ugeno.util.NumberParser;

public class ShowTrigger extends BaseComponent {
    /**
     * Latch that limits the callback to one firing; dispatch clears it whenever the current value
     * is 0 or below.
     */
    private boolean triggered;

    public ShowTrigger(Context context) {
        super(context);
    }

    @Override
    public boolean dispatch(Object... args) {
        // Returns false when there are no params; otherwise it returns true even if nothing fires.
        if (params == null || params.isEmpty()) {
            return false;
        }
        // Both values default to -1 when they are absent or not Integers.
        int currentSecond = -1;
        int totalSeconds = -1;
        if (args.length > 0 && args[0] instanceof Integer) {
            currentSecond = (int) args[0];
        }
        if (args.length > 1 && args[1] instanceof Integer) {
            totalSeconds = (int) args[1];
        }
        if (currentSecond <= 0) {
            triggered = false;
        }

        if (params.containsKey(ByteStringDecoder.decode(new byte[]{}, 94))) {
            // threshold given as a percentage of the second argument
            float percent = NumberParser.toFloat(params.get(StringDecoder.decode(new byte[]{}, 22)), -1.0F);
            // A missing or negative percentage never fires.
            if (percent >= 0) {
                // Example: a percent of 50 and a total of 20 give a threshold of 10, so the
                // callback fires on the first dispatch with a current value of 10 or more.
                if (currentSecond >= (percent / 100.0f) * totalSeconds) {
                    if (!triggered) {
                        triggered = true;
                        // 可以回调触发事件
                        if (callback != null) {
                            callback.onEvent(nodeView, tag, config.getStyle());
                        }
                    }
                }
            }
        } else if (currentSecond >= NumberParser.toInt(params.get(ByteStringDecoder.decode(new byte[]{}, 222)), -1)) {
            // In this absolute branch, a missing or unparsable value becomes -1, so any current
            // value of -1 or more passes the check above.
            if (!triggered) {
                triggered = true;
                // 可以回调触发事件
                if (callback != null) {
                    callback.onEvent(nodeView, tag, config.getStyle());
                }
            }
        }
        return true;
    }
}

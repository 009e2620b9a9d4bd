/*
 * A frame widget that takes a four-value padding attribute. setAttribute keeps the raw text, and
 * the text is parsed into the paddings array only when applyAttributes runs, before the parent
 * applies the remaining attributes.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import guard.strings.codec.runtime.text.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.guard.codec.text.StringCipher;
import com.bytedance.adsdk.ugeno.widget.frame.FrameWidget;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.upie.utils.MacroUtils;

public class PaddingFrameLayout extends FrameWidget {
    /**
     * Entries that are missing, empty or not numbers keep their previous value, which starts at 0.
     */
    private final float[] paddings = new float[]{0, 0, 0, 0};
    private String paddingValue;

    public PaddingFrameLayout(Context context) {
        super(context);
    }

    private void parsePaddings(String dynamicValue){
        if (!TextUtils.isEmpty(dynamicValue)){

            String value = dynamicValue.trim();
            // Values of two characters or fewer are ignored, since stripping the first and last
            // characters would leave nothing to split.
            if(value.length()>2){
                //去掉首尾字符后拆分为4个值
                value = value.substring(1, value.length() - 1);
                String[] padding = value.split(StringCipher.decode(new byte[]{30}, 73));
                // Only exactly four parts are accepted; any other count leaves all paddings
                // unchanged.
                if(padding!=null&&padding.length==4){
                    for (int i = 0; i < padding.length; i++) {
                        if(!TextUtils.isEmpty(padding[i])){
                            String margin = padding[i].trim();
                            // Macros in each part are replaced from the widget's data before
                            // parsing, so a part may be a placeholder resolved at apply time.
                            margin = MacroUtils.replaceMacro(margin,data);
                            try {
                                paddings[i] = Float.parseFloat(margin);
                            } catch (NumberFormatException e) {
                                LogUtils.logException(e);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void applyAttributes() {
        // Parsing runs on every apply, so macro replacement uses the data current at that moment.
        parsePaddings(paddingValue);
        super.applyAttributes();
    }

    public float[] getPaddings() {
        // Returns the live array, not a copy, so writes by callers change the stored paddings.
        return this.paddings;
    }

    @Override
    public void setAttribute(String attr, String value) {
        // This attribute is handled here and never passed to the parent.
        if (TextUtils.equals(attr, StringDecoder.decode(new byte[]{}, 110))) {
            this.paddingValue = value;
            return;
        }
        super.setAttribute(attr,value);
    }
}

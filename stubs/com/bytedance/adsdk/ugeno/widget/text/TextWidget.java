// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.text.TextWidget: the template engine's text
// widget base over the tree's BaseWidget; it makes its text view and keeps the colours a pressed widget goes back to.
// Only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.text;

import com.bytedance.adsdk.ugeno.util.ValueParser;

public class TextWidget extends com.bytedance.adsdk.ugeno.config.BaseWidget<UGTextView> {
    public Object renderContext;
    public boolean isGradientBackground;
    public int normalBackgroundColor;
    public ValueParser.GradientInfo normalGradient;
    public int normalTextColor;

    public TextWidget(android.content.Context context) {
        super(context);
    }

    @Override
    public UGTextView createView() { return new UGTextView(context); }


    public void applyGradient(ValueParser.GradientInfo gradient) { }

    public void applyBackgroundColor(int color) { view.setBackgroundColor(color); }
}

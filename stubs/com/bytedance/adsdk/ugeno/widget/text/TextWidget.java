// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.text.TextWidget: the template engine's text
// widget base; it makes its text view and keeps the colours a pressed widget goes back to. Only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.text;

import com.bytedance.adsdk.ugeno.util.ValueParser;

public class TextWidget {
    public android.content.Context context;
    public android.view.View view;
    public Object renderContext;
    public boolean isGradientBackground;
    public int normalBackgroundColor;
    public ValueParser.GradientInfo normalGradient;
    public int normalTextColor;

    public TextWidget(android.content.Context context) {
        this.context = context;
        this.view = new UGTextView(context);
    }

    public void onPress() { }
    public void onRelease() { }
    public void bindView() { }
    public void setAttribute(String key, String value) { }

    public void applyGradient(ValueParser.GradientInfo gradient) { }

    public void applyBackgroundColor(int color) { view.setBackgroundColor(color); }
}

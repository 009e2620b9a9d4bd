// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.text.UGTextView: the template engine's text view.
package com.bytedance.adsdk.ugeno.widget.text;

public class UGTextView extends android.widget.TextView {
    public UGTextView(android.content.Context context) { super(context); }
}

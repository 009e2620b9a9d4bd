// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.widget.text.UGTextView: only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.text;

public class UGTextView {
    public void setCompoundDrawables(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { }
    public void setTextColor(int a0) { }
    public void setTextColor(java.lang.Object a0) { }
    public void setGravity(int a0) { }
    public void setCompoundDrawablesWithIntrinsicBounds(java.lang.Object a0, android.graphics.drawable.Drawable a1, java.lang.Object a2, java.lang.Object a3) { }
    public void setCompoundDrawablesWithIntrinsicBounds(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, android.graphics.drawable.Drawable a3) { }
    public void setCompoundDrawablesWithIntrinsicBounds(java.lang.Object a0, java.lang.Object a1, android.graphics.drawable.Drawable a2, java.lang.Object a3) { }
    public void setCompoundDrawablesWithIntrinsicBounds(android.graphics.drawable.Drawable a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { }
}

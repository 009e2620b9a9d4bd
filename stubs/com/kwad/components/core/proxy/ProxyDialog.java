// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.proxy;

public class ProxyDialog {
    public Object getWindow() { return null; }
    public void setOnShowListener(android.content.DialogInterface.OnShowListener p0) {}
    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener p0) {}
    public int getLayoutId() { return 0; }
    public boolean allowsOutsideDismiss() { return false; }
    public android.view.ViewGroup createContentView() { return null; }
    public Object mContext;
    public void dismiss() {}
    public void bindContentView(android.view.View view) {}
    public boolean isShowing() { return false; }
    public void onBackPressed() {}
    public void onDetachedFromWindow() {}
    public void onStart() {}
    public void setTitle(Object p0) {}
    public void show() {}
    public boolean getContext() { return false; }
    public ProxyDialog() {}
    public ProxyDialog(android.app.Activity p0) {}
}

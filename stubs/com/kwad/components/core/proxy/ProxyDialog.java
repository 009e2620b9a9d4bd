// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.proxy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/** The SDK's dialog: on create it shows its layout (or the content view it makes) and binds it. */
public class ProxyDialog extends android.app.Dialog {
    protected final Context mContext;

    public ProxyDialog(Activity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutId() != 0 ? LayoutInflater.from(mContext).inflate(getLayoutId(), null) : createContentView();
        setContentView(view);
        setCanceledOnTouchOutside(allowsOutsideDismiss());
        bindContentView(view);
    }

    public int getLayoutId() { return 0; }
    public boolean allowsOutsideDismiss() { return false; }
    public android.view.ViewGroup createContentView() { return null; }
    public void bindContentView(View view) {}
}

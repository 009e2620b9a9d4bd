// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.skip.CloseButton: a template widget of the SDK's
// countdown set (not in the tree); a plain text view that shows the numbers it is given. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.skip;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.config.BaseWidget;

public class CloseButton extends BaseWidget<TextView> {
    public CloseButton(Context context) {
        super(context);
    }

    @Override
    public TextView createView() {
        return new TextView(context);
    }

    public void setEnabled(boolean enabled) {
        if (view != null) view.setEnabled(enabled);
    }
}

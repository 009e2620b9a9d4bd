// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.widget.TTProgressBar: the SDK's loading spinner, a
// platform ProgressBar here.
package com.bytedance.sdk.openadsdk.widget;

public class TTProgressBar extends android.widget.ProgressBar {
    public TTProgressBar(android.content.Context context) {
        super(context);
    }
}

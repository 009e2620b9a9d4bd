// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DialogBuilder extends DialogCallback {
    public DialogBuilder() { }
    public static DialogBuilder builder() { return new DialogBuilder(); }
    public DialogBuilder setTitle(java.lang.String a0) { title = a0; return this; }
    public DialogBuilder setMessage(java.lang.String a0) { message = a0; return this; }
    public DialogBuilder setPositiveText(java.lang.String a0) { positiveText = a0; return this; }
    public DialogBuilder setNegativeText(java.lang.String a0) { negativeText = a0; return this; }
    public DialogBuilder setCancelable(boolean a0) { cancelable = a0; return this; }
    public DialogBuilder setListener(DialogListener a0) { listener = a0; return this; }
}

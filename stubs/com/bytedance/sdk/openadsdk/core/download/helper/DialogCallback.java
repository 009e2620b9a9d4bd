// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.DialogCallback: only the members its callers use.
// What a download dialog shows (title, message, two buttons) and the listener told of it; DialogBuilder fills it.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class DialogCallback {
    java.lang.String title;
    java.lang.String message;
    java.lang.String positiveText;
    java.lang.String negativeText;
    boolean cancelable;
    DialogListener listener;
    public DialogCallback() { }
}

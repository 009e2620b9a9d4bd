// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.web.MultiWebview: only the members its callers use.
package com.bytedance.sdk.component.widget.web;

public class MultiWebview {
    public static void setMaxWebViewCount(int a0) { }
}

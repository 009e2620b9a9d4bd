// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ExpandedTouchDelegate: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ExpandedTouchDelegate {
    public ExpandedTouchDelegate() { }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.g: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class g {
    public g() { }
}

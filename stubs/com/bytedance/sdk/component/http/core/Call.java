// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.Call: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class Call {
    public Call() { }
}

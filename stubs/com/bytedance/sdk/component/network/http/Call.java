// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.network.http.Call: only the members its callers use.
package com.bytedance.sdk.component.network.http;

public class Call {
}

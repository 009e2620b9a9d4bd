// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.http.core.HttpProtocol: only the members its callers use.
package com.bytedance.sdk.component.http.core;

public class HttpProtocol {
}

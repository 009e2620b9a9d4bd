// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.bridge.ResponseConverter: only the members its callers use.
package com.bytedance.sdk.component.bridge;

public class ResponseConverter {
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.inject.handler.HandlerContext: only the members its callers use.
package com.bytedance.sdk.component.inject.handler;

public class HandlerContext {
}

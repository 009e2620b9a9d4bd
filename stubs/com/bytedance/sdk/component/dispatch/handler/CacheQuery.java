// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.dispatch.handler.CacheQuery: only the members its callers use.
package com.bytedance.sdk.component.dispatch.handler;

public class CacheQuery {
}

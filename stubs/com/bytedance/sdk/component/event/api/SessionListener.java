// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.api.SessionListener: only the members its callers use.
package com.bytedance.sdk.component.event.api;

public class SessionListener {
}

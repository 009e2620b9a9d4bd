// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.thread.uv: only the members its callers use.
package com.bytedance.sdk.component.thread;

public class uv {
}

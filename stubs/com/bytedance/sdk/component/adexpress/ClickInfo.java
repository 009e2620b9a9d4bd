// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.ClickInfo: only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class ClickInfo {
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver: only the members its callers use.
package com.bytedance.sdk.component.adexpress.theme;

public class ThemeStatusBroadcastReceiver {
}

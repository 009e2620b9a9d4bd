// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.DataConnectionChecker: only the members its callers use.
package com.bytedance.sdk.component.utils;

public interface DataConnectionChecker {
    boolean isConnected(android.content.Context a0, android.telephony.TelephonyManager a1);
}

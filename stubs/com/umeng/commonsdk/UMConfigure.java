// Stand-in for the Umeng common SDK's UMConfigure: no Umeng service runs here, so no Umeng id is ever
// issued and getUmengZID answers "" (none). Not the real SDK.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String getUmengZID(Context context) {
        return "";
    }
}

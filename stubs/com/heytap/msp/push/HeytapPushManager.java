// Stand-in for the HeyTap (OPPO) push SDK's HeytapPushManager, which no registry serves: init is taken and does nothing.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean enabled) {
    }
}

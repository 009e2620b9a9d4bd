// Stand-in for the bundled Kuaishou SDK's log c (a class its tree lacks): d writes a debug line to the device log.
package com.kwad.sdk.core.d;

import android.util.Log;

public class c {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}

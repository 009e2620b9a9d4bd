// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.qv_2: only the members its callers use.
package com.ss.android.downloadlib;

public class qv_2 {
    public qv_2() { }
}

// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.ei: only the members its callers use.
package com.ss.android.vf.vf.s;

public class ei {
    public ei() { }
}

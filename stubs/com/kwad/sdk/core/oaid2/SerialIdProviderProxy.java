// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.oaid2;

public class SerialIdProviderProxy {
    public String getSerID(String p0, String p1, Object p2) { return null; }
    public SerialIdProviderProxy() {}
    public SerialIdProviderProxy(android.os.IBinder p0) {}
}

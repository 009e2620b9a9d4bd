// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.oaid2;

public class OaidLookupProxy {
    public String getOAID() { return null; }
    public OaidLookupProxy() {}
    public OaidLookupProxy(android.os.IBinder p0) {}
}

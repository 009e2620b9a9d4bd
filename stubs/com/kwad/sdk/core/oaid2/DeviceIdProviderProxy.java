// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.oaid2;

public class DeviceIdProviderProxy {
    public String getID() { return null; }
    public DeviceIdProviderProxy() {}
    public DeviceIdProviderProxy(android.os.IBinder p0) {}
}

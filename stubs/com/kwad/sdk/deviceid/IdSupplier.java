// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.deviceid;

public class IdSupplier {
    public String getImei() { return null; }
    public String getMeid() { return null; }
    public String getSn() { return null; }
    public String getIccId() { return null; }
    public String getOaid() { return null; }
}

// Stand-in for the bundled ad SDK class com.zenmeno.DeviceProps: only the members its callers use.
package com.zenmeno;

public class DeviceProps {
    public DeviceProps() { }
    public static java.lang.String getDeviceProp(java.lang.String a0) { return ""; }
}

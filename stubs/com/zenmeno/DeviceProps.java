// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.zenmeno;

public class DeviceProps {
    public static String getProperty(String p0) { return null; }
}

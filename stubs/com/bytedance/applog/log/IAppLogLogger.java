// Stand-in for the bundled ad SDK class com.bytedance.applog.log.IAppLogLogger: only the members its callers use.
package com.bytedance.applog.log;

public class IAppLogLogger {
    public IAppLogLogger() { }
    public void debug(java.lang.String a0, java.lang.String a1) { }
    public void debug(java.lang.String a0) { }
}

// Stand-in for the bundled ad SDK class com.bytedance.applog.log.ILogProcessor: only the members its callers use.
package com.bytedance.applog.log;

public interface ILogProcessor {
    void onLog(com.bytedance.applog.log.LogInfo a0);
}

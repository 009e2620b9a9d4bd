// Stand-in for the bundled ad SDK class com.bytedance.activitytrace.ProcessReporter: only the members its callers use.
package com.bytedance.activitytrace;

public class ProcessReporter {
    public ProcessReporter() { }
}

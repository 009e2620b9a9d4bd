// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.service.AtsProvider: only the members its callers use.
package com.bytedance.sdk.component.service;

public class AtsProvider {
    public int getValue(java.lang.String a0) { return 0; }
}

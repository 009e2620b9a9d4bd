// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.property.AtsProvider: only the members its callers use.
package com.bytedance.sdk.component.property;

public class AtsProvider {
    public <T> T getProperty(java.lang.String a0) { return null; }
}

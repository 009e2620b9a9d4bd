// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fc.cy.ExtraParamsRegistry: only the members its callers use.
package com.bytedance.sdk.component.fc.cy;

public class ExtraParamsRegistry {
    private static final ExtraParamsRegistry sInstance = new ExtraParamsRegistry();
    public ExtraParamsRegistry() { }
    public static com.bytedance.sdk.component.fc.cy.ExtraParamsRegistry getInstance() { return sInstance; }
}

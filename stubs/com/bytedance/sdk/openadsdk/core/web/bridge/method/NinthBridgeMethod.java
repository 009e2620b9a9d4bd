// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.web.bridge.method.NinthBridgeMethod: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.web.bridge.method;

public class NinthBridgeMethod {
    public NinthBridgeMethod() { }
}

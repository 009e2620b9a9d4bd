// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.session.UriResolver: only the members its callers use.
package com.bytedance.sdk.component.ei.session;

public class UriResolver {
    public void getType(android.net.Uri a0) { }
}

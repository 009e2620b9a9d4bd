// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.components;

public class SdkInfoComponent {
    public org.json.JSONArray[] collectSdkInfo(android.content.Context p0, Object p1) { return null; }
}

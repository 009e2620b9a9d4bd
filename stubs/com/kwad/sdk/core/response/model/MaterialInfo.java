// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.response.model;

public class MaterialInfo {
    public MaterialInfo() {}
    public MaterialInfo(String p0, int p1, int p2, boolean p3, boolean p4) {}
}

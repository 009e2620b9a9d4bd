// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core;

public class d_2 {
    public void a(com.kwad.sdk.core.b_2 jsonModel, org.json.JSONObject jsonObject) {}
    public org.json.JSONObject b(com.kwad.sdk.core.b_2 jsonModel, org.json.JSONObject jsonObject) { return null; }
}

// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request.model;

public class AdRequestParams {
    public static class Builder {
        public void beforeRequest() {}
        public Object impInfo(com.kwad.components.core.request.model.ImpInfo p0) { return null; }
    }
}

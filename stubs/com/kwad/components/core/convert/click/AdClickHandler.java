// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.convert.click;

public class AdClickHandler {
    public static class Builder {
        public Object setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
        public Builder() {}
        public Builder(android.content.Context p0) {}
    }
    public static class ClickCallback {
        public void onAdClicked() {}
    }
    public static void handleClick(com.kwad.components.core.convert.click.AdClickHandler.Builder p0) {}
}

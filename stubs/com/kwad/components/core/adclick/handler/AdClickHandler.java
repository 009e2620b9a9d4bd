// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.adclick.handler;

/** Handles a confirmed ad click; the SDK's conversions are not rebuilt, so the click is marked handled. */
public class AdClickHandler {
    public static class ClickParams {
        private com.kwad.sdk.core.response.model.AdTemplate adTemplate;
        private int confirmType;
        private boolean confirmHandled;

        public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return adTemplate; }
        public int getConfirmType() { return confirmType; }
        public void setConfirmHandled(boolean handled) { confirmHandled = handled; }
        public boolean isConfirmHandled() { return confirmHandled; }
    }

    public static void handleClick(ClickParams params) {
        params.setConfirmHandled(true);
    }
}

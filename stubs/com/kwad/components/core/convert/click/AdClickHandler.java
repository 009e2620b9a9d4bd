// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.convert.click;

/**
 * Handles an ad click as its builder describes. The SDK's conversions (landing page, app download) are not rebuilt:
 * a click is handed to the builder's callback.
 */
public class AdClickHandler {
    public static class Builder {
        private ClickCallback callback;

        public Builder() {}
        public Builder(android.content.Context context) {}

        public Builder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { return this; }
        public Builder setApkDownloadHelper(com.kwad.components.core.download.apk.ApkDownloadHelper helper) { return this; }
        public Builder setAutoDownload(boolean autoDownload) { return this; }
        public Builder setClickSource(int clickSource) { return this; }
        public Builder setCallback(ClickCallback callback) { this.callback = callback; return this; }
    }
    public static class ClickCallback {
        public void onAdClicked() {}
    }
    public static void handleClick(com.kwad.components.core.convert.click.AdClickHandler.Builder builder) {
        if (builder.callback != null) {
            builder.callback.onAdClicked();
        }
    }
}

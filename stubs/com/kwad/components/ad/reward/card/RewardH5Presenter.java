// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.reward.card;

/** The app card's H5 form: the SDK's card template is not rebuilt here, so its web view stays as the layout has it. */
public class RewardH5Presenter {
    public RewardH5Presenter(com.kwad.sdk.core.webview.KsAdWebView webView, android.view.ViewGroup nativeView,
            com.kwad.components.core.download.apk.ApkDownloadHelper apkDownloadHelper, ApkInfoCard.InstallClickListener listener) {}
    public void bind(com.kwad.sdk.core.response.model.AdTemplate adTemplate, com.kwad.sdk.core.view.AdBaseFrameLayout rootView) {}
}

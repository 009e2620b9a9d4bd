package sdk.ads.core.databinding

/** The full-screen ad page's binding: the landing page's (ad container, and the cover shown until the ad is up). */
typealias ActivityAdHostBinding = app.core.ui.page.binding.AppComponent

package sdk.ads.core.ui

/** The full-screen ad page's view model (the page keeps its state in its request), as the landing page's. */
typealias AdHostViewModel = app.core.ads.base.PageViewModel

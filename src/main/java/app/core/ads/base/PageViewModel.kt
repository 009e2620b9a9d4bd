package app.core.ads.base

import androidx.lifecycle.ViewModel

/** The landing page's view model (the page keeps its state in its parameters). */
class PageViewModel : ViewModel()

package app.binding.feature

import app.viewmodel.BaseViewModel

/** The options list's view model; the list holds no state of its own. */
class Analytics : BaseViewModel()

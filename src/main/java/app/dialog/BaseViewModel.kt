package app.dialog

import androidx.lifecycle.ViewModel

/** The view model of a screen that keeps no state of its own; BaseActivity creates it by its class. */
open class BaseViewModel : ViewModel()

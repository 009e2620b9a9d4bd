package app.dialog

/** The view model of a screen that keeps no state of its own; BaseActivity creates it by its class. */
open class BaseViewModel : app.viewmodel.BaseViewModel()

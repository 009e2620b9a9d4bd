package app.cache.observer

import app.databinding.base.PolicyState

/** Answers whether the user has agreed to the privacy policy; PolicyState holds the current one. */
interface PolicyListener {
    fun isAgreed(): Boolean

    /** Turns the app's log output on or off. */
    fun setLogEnabled(enabled: Boolean) {
        PolicyState.getInstance().logEnabled = enabled
    }
}

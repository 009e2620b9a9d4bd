package app.cache.observer

import app.databinding.base.PolicyState
import app.info.AppInfoImpl
import app.sdk.info.IAppInfo

/** Answers whether the user has agreed to the privacy policy; PolicyState holds the current one. */
interface PolicyListener {
    fun isAgreed(): Boolean

    /** The app's identifiers that request headers carry; an agreed listener (an app info) is its own. */
    fun getClientInfo(): IAppInfo = AppInfoImpl()

    /** Turns the app's log output on or off. */
    fun setLogEnabled(enabled: Boolean) {
        PolicyState.getInstance().logEnabled = enabled
    }
}

package app.sdk.core.main.usage

import app.core.AdSdk
import app.platform.base.user.UserManager
import app.sdk.core.main.state.ReadyStateHolder

/** Passes the app's agreement state on to the user state and the ready state. */
object AgreementObserver {
    @JvmStatic
    fun observeAgreement() {
        AdSdk.getReadyLiveData().observeForever { agreed ->
            UserManager.getInstance().setAgreed(agreed == true)
            ReadyStateHolder.refresh()
        }
    }
}

package app.sdk.core.main.state

import androidx.lifecycle.LiveData
import app.privacy.config.PrivacyConfigManager

/**
 * Whether the SDK keeps to its restricted state, in which its readers load no remote content tab, ask for no
 * permission or notification and skip the root checks: the state of PrivacyConfigManager (AdSdk's stateHolder),
 * restricted until the SDK is initialised or its expiry has passed.
 */
object ReadyStateHolder {
    @JvmStatic
    fun getState(): LiveData<Boolean> = PrivacyConfigManager.getEnabledLiveData()

    /** On the main thread, as PrivacyConfigManager.refresh. */
    @JvmStatic
    fun refresh() = PrivacyConfigManager.refresh()
}

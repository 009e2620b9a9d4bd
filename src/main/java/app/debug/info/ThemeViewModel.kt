/*
 * Backs a debug screen with actions for a theme flag, an asset dialog, a session refresh and
 * pausing ads. themeLiveData mirrors FlagStore: refreshTheme copies the stored value in, and
 * syncTheme writes the LiveData value back out.
 */
package app.debug.info

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.proxy.AdServiceProxy
import app.core.FlagStore
import app.databinding.base.PolicyState
import app.nav.fragment.findActivityOrNull
import app.nav.fragment.showThisToast
import app.network.api.coroutine.SessionRepository
import app.strings.decode.TextDecoder
import app.viewmodel.rx.BaseViewModel
import com.codec.text.runtime.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeViewModel : BaseViewModel() {

    val themeLiveData = MutableLiveData<Boolean>()

    fun showThemeDialog(view: View) {
        // Returns without showing anything when the view's context does not resolve to an
        // activity.
        val activity = view.context.findActivityOrNull() ?: return

        AssetListFragment.newInstance()
            .showDialog(
                activity.supportFragmentManager,
                StringDecoder.decode(byteArrayOf(), 104)
            )
            .subscribeBy {

            }
    }

    /**
     * Switches to the main thread because LiveData.value may only be set there.
     */
    suspend fun refreshTheme() = withContext(Dispatchers.Main) {
        themeLiveData.value = FlagStore.isActive()
    }

    fun syncTheme() {
        // An unset LiveData counts as false. FlagStore is written only when the value changed, but
        // the log listener is updated on every call.
        val new = themeLiveData.value ?: false
        if (FlagStore.isActive() != new) {
            FlagStore.setForceEnabled(new)
        }
        PolicyState.policyListener.setLogEnabled(new)
    }

    fun startSession() {
        // Runs in viewModelScope, so it is cancelled along with the ViewModel. The toast appears
        // only after refreshSession returns without throwing.
        viewModelScope.launch {
            val sessionRepository = SessionRepository.getInstance()
            sessionRepository.refreshSession(true)

            showThisToast(
                application,
                TextDecoder.decode(byteArrayOf(), 65)
            )
        }
    }

    fun pauseAds() {
        AdServiceProxy.onPause()
    }
}

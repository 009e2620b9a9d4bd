package app.sdk.core.main.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AdSdk

/** Whether the SDK is ready: started and the user's agreement given. */
object ReadyStateHolder {
    private val state = MutableLiveData(false)

    @JvmStatic
    fun getState(): LiveData<Boolean> = state

    @JvmStatic
    fun refresh() {
        state.postValue(AdSdk.isStarted() && AdSdk.getReadyLiveData().value == true)
    }
}

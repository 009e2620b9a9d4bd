package app.platform.base.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The user's state; [getAgreed] turns true once the user agreed to the privacy terms. */
class UserManager private constructor() {
    private val agreed = MutableLiveData(false)

    fun getAgreed(): LiveData<Boolean> = agreed

    fun setAgreed(value: Boolean) = agreed.postValue(value)

    companion object {
        private val shared by lazy { UserManager() }

        @JvmStatic
        fun getInstance(): UserManager = shared
    }
}
